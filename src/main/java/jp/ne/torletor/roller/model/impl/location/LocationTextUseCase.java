/*
 * Requests location texts for one event over a date range from the remote API. The request carries
 * auth info from the current user account, and the reply is not returned but handed to an
 * EventPublishCallback that wraps it in a GetLocationTextApiEvent.
 */
package jp.ne.torletor.roller.model.impl.location;

import java.util.Date;

import javax.inject.Inject;

import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.GetLocationTextApiEvent;
import jp.ne.torletor.roller.api.message.location.GetLocationTextReqMessage;
import jp.ne.torletor.roller.api.message.location.GetLocationTextResMessage;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.model.BaseUseCase;
import jp.ne.torletor.roller.model.interfaces.location.ILocationTextUseCase;

import retrofit2.Call;

public class LocationTextUseCase extends BaseUseCase implements ILocationTextUseCase {

    @Inject
    RollerApiService apiService;

    @Inject
    public LocationTextUseCase() {
    }

    @Override
    public void fetchLocationTexts(int eventId, Date dateFrom, Date dateTo) {

        UserAccount account = getUserAccount();

        GetLocationTextReqMessage reqMessage = new GetLocationTextReqMessage();
        reqMessage.setAuthInfo(account);
        reqMessage.setEventId(eventId);
        reqMessage.setDateFrom(dateFrom);
        reqMessage.setDateTo(dateTo);

        // The call is queued asynchronously, so this method returns before any response arrives;
        // callers must listen for the event rather than expect a result here.
        Call<GetLocationTextResMessage> call = apiService.getLocationTexts(reqMessage);
        call.enqueue(new EventPublishCallback<>(GetLocationTextApiEvent::new));
    }
}
