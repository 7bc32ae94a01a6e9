package jp.ne.torletor.roller.content.map;

import com.google.android.gms.maps.model.LatLng;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.utility.DcViews;

/**
 * Callback for the paged location fetch; it drives the loading indicator and, when the map opened
 * with no locations, refreshes it once the fetch completes.
 */
class MapFragment$10 implements PagingApiCallback {
    final MapFragment mapFragment;

    MapFragment$10 (MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }



    @Override
    public void onFetchedMaxSeq(int maxSeq) {
        // The indicator shows only when no local location sequence exists yet for this user and
        // the server reports data, so a first-time load is visible but incremental fetches stay
        // quiet.
        if (mapFragment.sLocation.getLocationMaxSeq(mapFragment.globalProperties().getAccount().getUserId()) == 0 && maxSeq != 0) {
            postMainThread(() -> DcViews.showViewWithScaleFadeAnimation(mapFragment.locationLoading));
        }
    }



    @Override
    public void onAllComplete() {
        postMainThread(() -> {
            DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);

            // This flag is cleared below, so the refresh, camera move and toast run at most once
            // per creation.
            if (mapFragment.isNothingLocationOnCreate) {

                mapFragment.updateAllData();

                // データが１件でも存在していたらトースト表示
                if (!mapFragment.myLocations.isEmpty()) {
                    // The last entry of myLocations is treated as the newest, and the camera
                    // centres on it at zoom 18.
                    UserLocation latestLocation = mapFragment.myLocations.get(mapFragment.myLocations.size() - 1);
                    mapFragment.moveCamera(new LatLng(latestLocation.getLatitude(), latestLocation.getLongitude()), 18);
                    DcViews.showToast(mapFragment.getContext(), "過去データのロードが完了しました");
                }

                mapFragment.isNothingLocationOnCreate = false;
            }
        });
    }

    @Override
    public void onError(Integer errorCode, Integer errorSubCode, ApiCommunicationEvent<? extends BaseResMessage> event) {
        // Unlike the completion path, this hides the view without posting to the main thread.
        DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);
    }

    @Override
    public void onErrorFetchMaxSeq(ApiCommunicationEvent<? extends BaseResMessage> event) {
        DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);
    }
}
