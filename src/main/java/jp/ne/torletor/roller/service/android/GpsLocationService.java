/*
 * Runs a sticky foreground Android service that records the device location and triggers uploads
 * of the stored points. onStartCommand posts a notification on Android O and later. It then calls
 * startRecordLocation, which checks background location permission and the GPS provider, requests
 * fused location updates sized by the location filters, and schedules an hourly upload worker.
 * Each fix goes through onLocationChanged, which drops inaccurate fixes, stores the point and
 * sends stored points when the oldest is old enough, or on the first fix. The static self and
 * fusedLocationClient let the worker reach the running service.
 */
package jp.ne.torletor.roller.service.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.annimon.stream.Optional;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import dagger.android.DaggerService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.DataStore;
import jp.ne.torletor.roller.db.entity.RecordLocation;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.object.location.LocationFilters;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.utility.DcPermissions;

public class GpsLocationService extends DaggerService {

  public static final String TAG = GpsLocationService.class.getSimpleName();
  private WorkManager workManager;
  /**
   * Static so that LocationSendWorker can ask for the last location. It is set in onStartCommand
   * and nulled in stopRecordLocation, so the worker skips that lookup while the service is not
   * running.
   */
  private static FusedLocationProviderClient fusedLocationClient;

  /**
   * The running instance, used by the worker to feed a last-known location into onLocationChanged.
   * It is null after stopRecordLocation.
   */
  private static GpsLocationService self;

  /**
   * Age limits in milliseconds for the oldest stored point before an immediate send: 300000 (five
   * minutes) in background and 180000 (three minutes) when the app is in foreground.
   */
  private static final long SEND_INTERVAL_BACKGROUND = 60000 * 5;
  private static final long SEND_INTERVAL_FOREGROUND = 60000 * 3;

  // DI
  @Inject Context context;
  @Inject GlobalProperties globalProperties;
  @Inject RollerEventBus eventBus;
  @Inject RollerApiService apiService;
  @Inject IAccountService sAccount;
  @Inject ILocationService sLocation;
  @Inject IEventService sEvent;

  @Override
  public void onCreate() {
    // DaggerService.onCreate performs the injection, so it must run before the injected context is
    // used on the next line.
    super.onCreate();
    workManager = WorkManager.getInstance(this.context);
    DataStore.init(this);
  }

  /**
   * Reset on each start command so that the first stored fix after a start forces a send. It is
   * cleared only once that send happens.
   */
  private boolean isFirstLocation = true;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.d("onStartCommand");

    try {
      self = this;
      isFirstLocation = true;
      fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

      // Only on Android O and later a silent channel and notification are created and the service
      // is made foreground. If the NotificationManager is null, startForeground is not called.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        final String appName = context.getString(R.string.app_name);
        final Intent downloadIntent = new Intent(this, MainNavigationActivity.class);
        PendingIntent pintent =
            PendingIntent.getActivity(context, 0, downloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String id = "default";
        String title = appName;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(id, title, importance);
        notificationChannel.setDescription("Silent Notification");
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(false);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.enableVibration(false);
        if (manager != null) {
          manager.createNotificationChannel(notificationChannel);
          Notification notification =
              new Notification.Builder(context, id)
                  .setContentTitle(appName)
                  .setGroup(Constants.NotificationGroupKey.GPS)
                  .setSmallIcon(R.drawable.ic_gps_icon)
                  .setContentText("GPS計測中")
                  .setAutoCancel(true)
                  .setContentIntent(pintent)
                  .setWhen(System.currentTimeMillis())
                  .build();
          // Notification id 1 ties this notification to the foreground service.
          startForeground(1, notification);
        }
      }
      // Any exception from setup is reported to Crashlytics, logged and rethrown, so the failure
      // still reaches the system.
      startRecordLocation();
      super.onStartCommand(intent, flags, startId);
      // START_STICKY asks the system to recreate the service after it is killed, which runs
      // onStartCommand again and resets the first-fix flag.
      return Service.START_STICKY;
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      Logger.e("GPSService", e);
      throw e;
    }
  }

  protected void startRecordLocation() {
    Logger.d("startRecordLocation");
    // Location経由
    LocationManager locationManager =
        (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Without background location permission the service stops itself and records nothing.
    if (!DcPermissions.Permission.getBackgroundAccessibleLocationPermission()
        .isGranted(GpsLocationService.this)) {
      this.stopSelf();
      return;
    }
    // GPSが有効か判定し、有効でなければ、設定を促す。
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      // With GPS off, the service stops and the system location settings screen opens for the
      // user.
      this.stopSelf();
      enableLocationSettings();
      return;
    }
    // 一旦測位開始、ユーザ位置取得を決める
    requestLocationUpdates();

    // The worker runs every hour within a five-minute flex window and only with a network
    // connection. REPLACE under the worker's tag means each start swaps out the earlier schedule
    // instead of adding a second one.
    Constraints constraints =
        new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    // LocationSendWorker
    PeriodicWorkRequest request =
        new PeriodicWorkRequest.Builder(
                LocationSendWorker.class, 1, TimeUnit.HOURS, 5, TimeUnit.MINUTES)
            .addTag(LocationSendWorker.TAG)
            .setConstraints(constraints)
            .build();
    workManager.enqueueUniquePeriodicWork(
        LocationSendWorker.TAG, ExistingPeriodicWorkPolicy.REPLACE, request);
  }

  private void requestLocationUpdates() {
    // Does nothing until onStartCommand has created the client.
    if (fusedLocationClient == null) {
      return;
    }
    try {
      // Removing the callback first keeps repeated calls from registering it twice. A failure here
      // is only logged.
      fusedLocationClient.removeLocationUpdates(this.locationCallback);
    } catch (Exception e) {
      Logger.e(e, "Failed remove LocationListener");
    }
    try {
      if (!DcPermissions.Permission.getBackgroundAccessibleLocationPermission()
          .isGranted(this)) {
        return;
      }
      LocationFilters locationFilters = sLocation.getLocationFilters();
      Logger.d(
          String.format(
              "locationManager.requestLocationUpdates - %d -%d",
              locationFilters.getTimeFilterSecond(), locationFilters.getDistanceFilterMeter()));
      // With the defaults of 5 m and 5 s, updates are requested every 5000 ms and only after at
      // least 5 m of movement.
      LocationRequest locationRequest = LocationRequest.create();
      locationRequest.setSmallestDisplacement(locationFilters.getDistanceFilterMeter());
      locationRequest.setInterval(locationFilters.getTimeFilterSecond() * 1000);
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      final GpsLocationService self = this;
      // When a last known location exists, it goes through onLocationChanged at once, so a point
      // is recorded before the first regular update.
      fusedLocationClient
          .getLastLocation()
          .addOnCompleteListener(
              task -> {
                if (task.getResult() != null) {
                  self.onLocationChanged(task.getResult());
                }
              });
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    } catch (Exception e) {
      Logger.e(e, String.format("locationManager.requestLocationUpdates error "));
      throw e;
    }
  }

  /**
   * Each batch of results contributes only its last location.
   */
  private final LocationCallback locationCallback =
      new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
          super.onLocationResult(locationResult);
          onLocationChanged(locationResult.getLastLocation());
        }
      };

  private void stopRecordLocation() {
    // Without the permission no updates were requested, so there are none to remove.
    if (fusedLocationClient != null
        && DcPermissions.Permission.getBackgroundAccessibleLocationPermission().isGranted(this)) {
      try {
        fusedLocationClient.removeLocationUpdates(locationCallback);
      } catch (Exception e) {
        Logger.e(e, "Failed remove LocationListener");
      }
    }
    // Cancels all of the app's WorkManager work, not only the send worker.
    workManager.cancelAllWork();
    // Clearing the statics stops the worker from calling into this instance or using the client
    // after the service is destroyed.
    self = null;
    fusedLocationClient = null;
  }

  public void onLocationChanged(Location location) {

    Logger.d(location);

    // Fixes whose accuracy is worse than the filter are dropped before anything is stored.
    if (!isCheckLocation(location)) return;
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    double locationAccuracy = location.getAccuracy();
    // Age of the fix in seconds; for example, a fix taken 2500 ms ago gives 2.5.
    double infoRecordSeconds = (double) (System.currentTimeMillis() - location.getTime()) / 1000;
    Date recDate = new Date(location.getTime());
    globalProperties.setCurrentLocation(new LatLng(latitude, longitude));

    // Stores this fix as the sticky PreLocation. The returned value is read as the prior fix; when
    // it is empty, the previous position stays equal to the current one.
    Optional ret =
        globalProperties.switchStickyObject(PreLocation.class, new PreLocation(location));
    double preLatitude = latitude;
    double preLongitude = longitude;
    if (ret.isEmpty()) {
      // 当サービス初回動作のため何もしない
    } else {
      PreLocation pre = (PreLocation) ret.get();
      preLatitude = pre.instance.getLatitude();
      preLongitude = pre.instance.getLongitude();
    }

    recordLocation(
        new LatLng(preLatitude, preLongitude),
        new LatLng(latitude, longitude),
        locationAccuracy,
        infoRecordSeconds,
        recDate);
    // Event bus listeners receive each accepted fix after it has been stored.
    eventBus.post(new LocationChangeEvent(location));
  }

  /**
   * Saves the current point, then compares the new fix time with the oldest stored point to decide
   * whether to send now.
   */
  private void recordLocation(
      LatLng prePosition,
      LatLng currentPosition,
      Double locationAccuracy,
      Double infoRecordSeconds,
      Date recDate) {
    this.sLocation.saveRecordLocation(
        currentPosition.latitude,
        currentPosition.longitude,
        locationAccuracy,
        infoRecordSeconds,
        recDate);

    // 一定時間経過したら即時送信する

    RecordLocation oldestRecordLocations = this.sLocation.getOldestRecordLocations();
    if (oldestRecordLocations == null) {
      // 位置情報がない
    } else {
      // Example: the oldest point at 10:00:00 and a new fix at 10:04:00 give a diff of 240000 ms.
      // That sends in foreground (over 180000) but not in background (under 300000).
      long diff = recDate.getTime() - oldestRecordLocations.getRecDate().getTime();
      boolean isSend = false;
      DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
      Logger.d(
          "oldest: "
              + sdf.format(oldestRecordLocations.getRecDate())
              + " current: "
              + sdf.format(recDate));

      if (globalProperties.isAppInForeground()) {
        if (diff > SEND_INTERVAL_FOREGROUND) {
          isSend = true;
        }
      } else {
        if (diff > SEND_INTERVAL_BACKGROUND) {
          isSend = true;
        }
      }

      // サービス開始直後は即時に送信する
      if (isSend || isFirstLocation) {
        this.sLocation.sendRecordLocations();
        isFirstLocation = false;
      }
    }
  }

  /**
   * Wraps a Location so it can be kept in globalProperties keyed by this class.
   */
  private class PreLocation {
    Location instance;

    public PreLocation(Location l) {
      instance = l;
    }
  }

  /**
   * Periodic WorkManager job that reaches the location service through the application component
   * rather than through a service instance.
   */
  public static class LocationSendWorker extends Worker {

    public static final String TAG = "GpsLocationService$LocationSendWorker";

    public LocationSendWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
      super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
      // WorkーManagerを確認
      Logger.d("Post record locations");
      // 実装するものは ILocationService.sendRecordLocation()にする
      ILocationService service = RollerApplication.appComponent().locationService();
      // With no stored points it first asks for the last known location. That listener runs when
      // the task completes, which need not be before the send below.
      if (service.getRecordLocations().isEmpty()) {
        // 位置情報取得を試みる
        // 十分に位置情報が詰めていなければアクセス試みる
        if (fusedLocationClient != null
            && DcPermissions.Permission.getBackgroundAccessibleLocationPermission()
                .isGranted(getApplicationContext())) {
          fusedLocationClient
              .getLastLocation()
              .addOnSuccessListener(
                  location -> {
                    // Skipped when there is no location or the service has stopped.
                    if (location == null || self == null) {
                      return;
                    }
                    self.onLocationChanged(location);
                  });
        }
      }
      service.sendRecordLocations();
      // Always reports success, so the periodic schedule just continues to the next run.
      return Result.success();
    }
  }

  /**
   * 位置情報取得可能性チェックを行う。
   */
  private Boolean isCheckLocation(Location l) {
    // Compares Location.getAccuracy() with the filter. With the default of 100, a fix at 150 is
    // rejected and a fix at 100 is kept.
    int locationFilter = sLocation.getLocationFilters().getAccuracyFilter();
    if (l != null) {
      // 精度がフィルタ値以内であること
      if (l.getAccuracy() > locationFilter) {
        return false;
      }
    }
    return true;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // バインドは提供しない
    return null;
  }

  @Override
  public void onDestroy() {
    stopRecordLocation();
    super.onDestroy();
  }

  /**
   * Called only when the GPS provider is off, right after stopSelf.
   */
  private void enableLocationSettings() {
    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // Service から起動するため新しいタスクで開く
    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(settingsIntent);
  }

  /**
   * Posted on the event bus for each accepted fix, carrying the raw Location.
   */
  public static class LocationChangeEvent {
    public final Location location;

    public LocationChangeEvent(Location location) {
      this.location = location;
    }
  }
}
