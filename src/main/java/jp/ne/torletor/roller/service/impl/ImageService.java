/*
 * Stores icon images in Realm keyed by image type and color, works out which member colors still
 * lack one, and downloads those from the server. It also keeps a set of arrow images keyed by
 * azimuth. The fetch methods build their request on the calling thread and run it inside
 * DcAsyncs.executeAsync. Each returned color-image pair is stored through insertImage, whose
 * in-transaction check skips pairs already present. Arrow images are fetched through a
 * caller-supplied Retrofit callback; saveArrowImage replaces the whole stored set, and the two
 * getters read it back as maps.
 */
package jp.ne.torletor.roller.service.impl;

import android.graphics.Bitmap;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.orhanobut.logger.Logger;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.api.message.image.ColorImagePair;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesReqMessage;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesResMessage;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.ImageData;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.utility.DcAsyncs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.util.Arrays.asList;

public class ImageService extends AbstractRollerService implements IImageService {

    @Inject
    GlobalProperties globalProperties;
    /**
     * Held as a Provider and resolved only when fetchMissingImage runs.
     */
    @Inject
    Provider<IMemberService> pMember;

    @Inject
    public ImageService() {
    }

    @Override
    public ImageData getImageData(ImageType type, String color) {
        // The enum constant's name() is the stored key, so type and color together select at most
        // the first matching row.
        ImageData data = getQuery(ImageData.class)
                .equalTo("imageType", type.name())
                .equalTo("color", color)
                .findFirst();
        return detach(data);
    }

    @Override
    public void insertImage(ImageType type, String color, byte[] imgBytes) {
        // Check and insert run in one transaction, so two concurrent callers cannot both store
        // the same type and color.
        getDataStore().executeTransaction(realm -> {
            long cnt = realm.where(ImageData.class)
                    .equalTo("imageType", type.name())
                    .equalTo("color", color)
                    .count();

            // 既に存在している場合は登録しない
            if (cnt > 0) {
                return;
            }

            // A new row is built only when none exists, so the first bytes stored for a type and
            // color are kept and later ones are dropped.
            ImageData imageData = new ImageData();
            imageData.setColor(color);
            imageData.setImageType(type);
            imageData.setImageData(imgBytes);
            realm.copyToRealm(imageData);
        });
    }

    /**
     * Example: members with colors A, B, A and a stored icon only for B return A, A. Duplicates in
     * the member list are kept, and the order follows the members.
     */
    @Override
    public List<String> getMissingColorCodeList(ImageType type, List<Member> members) {

        // An empty member list gives an empty result early, before any query with an empty in()
        // set.
        if (members.isEmpty()) {
            return new ArrayList<>();
        }

        // メンバーが持っている色の一覧
        List<String> allColorCodes = Stream.of(members)
                .map(m -> m.getColor()).toList();

        // メンバーが色の一覧で紐づくiconImage一覧
        Set<String> useColorCodes = Stream.of(
                getQuery(ImageData.class)
                        .equalTo("imageType", type.name())
                        .in("color", allColorCodes.toArray(new String[0]))
                        .findAll())
                .map(i -> i.getColor())
                .collect(Collectors.toSet());

        // アイコン画像が未登録の色を抜き出す
        return Stream.of(allColorCodes)
                .filter(c -> !useColorCodes.contains(c))
                .toList();
    }

    @Override
    public void fetchChatImage(String color) {
        // A quick check before building the request; insertImage checks again inside its
        // transaction before writing.
        long cnt = getQuery(ImageData.class)
                .equalTo("imageType", ImageType.CHAT.name())
                .equalTo("color", color)
                .findAll()
                .size();

        // 既に存在している場合は登録しない
        if (cnt > 0) {
            return;
        }

        // The request carries the global account's auth info and asks for just this one color.
        GetChatMessageImagesReqMessage reqMessage = new GetChatMessageImagesReqMessage();
        reqMessage.setAuthInfo(globalProperties.getAccount());
        reqMessage.setColors(asList(color));
        Call<GetChatMessageImagesResMessage> req = getApiService().downloadChatIconImages(reqMessage);
        DcAsyncs.executeAsync(() -> {
            try {
                Response<GetChatMessageImagesResMessage> res = req.execute();
                // Unsuccessful responses are dropped silently; exceptions from the call or from
                // storing are logged, not rethrown.
                if (res.isSuccessful()) {
                    for (ColorImagePair pair : res.body().getColorImagePair()) {
                        insertImage(ImageType.CHAT, pair.getColor(), pair.getImg());
                    }
                }
            } catch (Exception ex) {
                Logger.e(ex, "メッセージユーザーカラーアイコン取得失敗");
            }
        });
    }

    @Override
    public void fetchMissingImage(ImageType type, int eventId) {

        // Members come from storage for this event through the member service, resolved at this
        // point.
        List<Member> members = pMember.get().getMembers(eventId);

        // メンバー無し
        if (members.isEmpty()) {
            return;
        }

        List<String> missingColorCodes = getMissingColorCodeList(type, members);

        // 取得対象が無い場合は何もしない
        if (missingColorCodes.isEmpty()) {
            return;
        }

        GetChatMessageImagesReqMessage reqMessage = new GetChatMessageImagesReqMessage();
        reqMessage.setAuthInfo(globalProperties.getAccount());
        reqMessage.setColors(missingColorCodes);
        // The call object is created here on the caller's thread but executed inside the async
        // block.
        Call<GetChatMessageImagesResMessage> req = getApiService().downloadChatIconImages(reqMessage);
        DcAsyncs.executeAsync(() -> {
            try {
                Response<GetChatMessageImagesResMessage> res = req.execute();
                if (res.isSuccessful()) {
                    // The downloaded images are saved under the type whose colors were missing.
                    for (ColorImagePair pair : res.body().getColorImagePair()) {
                        insertImage(type, pair.getColor(), pair.getImg());
                    }
                }
            } catch (Exception ex) {
                Logger.e(ex, "メッセージユーザーカラーアイコン取得失敗");
            }
        });
    }

    @Override
    public void fetchArrowImage(Callback<AzimuthArrowImagesResponse> cb) {
        // Uses the logged-in account's own color.
        fetchArrowImage(globalProperties.getAccount().getColor(), cb);
    }

    @Override
    public void fetchArrowImage(String color, Callback<AzimuthArrowImagesResponse> cb) {
        // Only the first '#' is removed, e.g. '#123456' becomes '123456'. enqueue returns at once,
        // and the result reaches cb.
        getApiService().downloadArrowImages(color.replaceFirst("#","")).enqueue(cb);
    }

    @Override
    public void saveArrowImage(List<ArrowImageData> imageDataList) {
        // Deleting everything before the upsert, in one transaction, makes the stored set exactly
        // the given list.
        getDataStore().executeTransaction(realm -> {
            realm.where(ArrowImageData.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(imageDataList);
        });
    }

    @Override
    public Map<Constants.Azimuth, ArrowImageData> getArrowImages() {
        RealmResults<ArrowImageData> items = getQuery(ArrowImageData.class)
                .findAll();
        // Each row becomes the value stored under its azimuth.
        return Stream.of(items)
                .collect(Collectors.toMap(i->i.getAzimuth()));
    }

    @Override
    public Map<Constants.Azimuth, Bitmap> getArrowBitmaps() {
        RealmResults<ArrowImageData> items = getQuery(ArrowImageData.class)
                .findAll();
        // Same keys, but the values are the bitmaps returned by each row's getImageDataAsBitmap.
        return Stream.of(items)
                .collect(Collectors.toMap(i-> i.getAzimuth(), i -> i.getImageDataAsBitmap()));
    }
}
