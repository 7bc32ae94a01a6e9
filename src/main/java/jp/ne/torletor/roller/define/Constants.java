/*
 * Gathers the app's shared constants: the service base address and the API and manual URLs built
 * from it by concatenation, the roads service base, HTTP timeouts, AWS identifiers, display
 * strings, paging and map-line values, and intent and notification keys. Enums map server result
 * codes to types and divide the compass into sixteen points. Azimuth's static helpers chain
 * together: calculateAngle turns a LatLng pair into an angle counterclockwise from east, nearBy
 * turns that into a clockwise-from-north bearing and picks the closest point, and reverse finds
 * the opposite point.
 */
package jp.ne.torletor.roller.define;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

/**
 * 定数などをプロジェクト全体で使用できるようにした汎用クラス
 * <br /> 定数のアクセス修飾子は明示的に変更する。（無闇矢鱈とpublicにせずにきっちりと）
 */
public final class Constants {

    /**
     * Private constructor keeps other classes from creating instances.
     */
    private Constants() {
    }

    /**
     * デバッグウィンドウを有効にするかどうか
     */
    public static final boolean ENABLED_DEBUG_WINDOW = false;

    /**
     * サービスのベースURL
     */
    private static final String BASE_URL = "https://service.sample-host.example";

    /**
     * ROLLERのAPIのベースURL
     */
    public static final String ROLLER_API_BASE_URL = BASE_URL + "/api/api/";

    /**
     * Googleのロードサービス用のベースURL
     */
    public static final String GOOGLE_API_BASE_URL = "https://roads.googleapis.com";

    /**
     * OSSライブラリライセンスのファイルパス
     */
    public static final String OSS_LICENSE_FILE_PATH = "file:///android_asset/licenses.html";

    /**
     * AWS関連定数クラス
     */
    public class AWS {

        /**
         * AWS SNSのアプリケーションARN
         */
        public static final String APPLICATION_ARN = "arn:aws:sns:ap-northeast-1:YOUR_ACCOUNT_ID:app/GCM/YOUR_APP_NAME";


        /**
         * 　AWS CognitoのIdentity Pool ID
         */
        public static final String IDENTITY_POOL_ID = "ap-northeast-1:YOUR_IDENTITY_POOL_ID";

        /**
         * 　AWS SNSのエンドポイント
         */
        public static final String SNS_ENDPOINT = "https://sns.ap-northeast-1.amazonaws.com";
    }

    /**
     * API接続用通信定数クラス
     */
    public class HTTP {
        /**
         * 接続タイムアウト時間（秒）
         */
        public static final int CONNECTED_TIMEOUT_SEC = 60;

        /**
         * 書き込みタイムアウト時間（秒）
         */
        public static final int WRITE_TIMEOUT_SEC = 120;

        /**
         * 読み込みタイムアウト時間（秒）
         */
        public static final int READ_TIMEOUT_SEC = 120;
    }

    public static final int MAX_UPLOAD_IMAGE_COUNT = 5;

    /**
     * イベントIDを受け渡すためのExtraキー
     */
    public static final String EXTRA_DATA_EVENT_ID = "EVENT_ID";

    /**
     * 管理者表示名
     */
    public static final String ADMINISTRATOR_NAME = "管理者";

    /**
     * 未知のユーザーの表示名
     */
    public static final String UNKNOWN_USER_NAME = "存在しないユーザー";


    /**
     * Prefix for saved image
     */
    public static final String PREFIX_IMG_FILE_SAVED = "DC-S-";

    /**
     * Prefix for camera image
     */
    public static final String PREFIX_IMG_FILE_CAMERA = "DC-C-";

    /**
     * 画像保存フォルダ名
     */
    public static final String FOLDER_NAME_PICTURES = "DOCOCATCH";



    /**
     * 管理者色（チャット用）
     */
    public static final String ADMIN_CHAT_COLOR = "#E17E1F";


    /**
     * LastLocationで取得した位置情報が、このミリ秒以内の場合のみ有効とする
     */
    public static final int LIMIT_LOCATION_AGE = 10_000;


    /**
     * マップでマーカーを線で結ぶ時、Roadsサービスのリクエスト単位
     */
    public static final int MAP_LINE_BREAK_INTERVAL_MINUTE = 2;


    /**
     * ログインAPIの戻り値が、エラーの場合
     */
    public static final String ACCOUNT_LOGIN_API_RET_NG = "1";

    /**
     * 地図上に線を繋げる時、ポイント間の最大距離の分割単位
     *   1ポイント100m以上間隔が開いている場合、その間に緯度・経度を補完し、ポイント間が1ポイント100m以内になるように調整する
     */
    public static final int MAP_LINE_BREAK_INTERVAL_METER = 100;

    /**
     * Adapterがフェッチする、DBから取得するページング数
     */
    public static final int PAGING_SIZE = 500;

    /**
     * 引数に指定した位置情報の方位を返す戻り値
     */
    public enum Azimuth {
        /**
         * Sixteen points 22.5 degrees apart, clockwise from north at 0; every angle is a multiple
         * of 22.5 and exactly representable as a double, which the == test in reverse relies on.
         */
        NORTH("北", "N", 0d),
        N_NORTH_EAST("北北東", "NNE", 22.5d),
        NORTH_EAST("北東", "NE", 45d),
        E_NORTH_EAST("東北東", "ENE", 67.5d),
        EAST("東", "E", 90d),
        E_SOUTH_EAST("東南東", "ESE", 112.5d),
        SOUTH_EAST("南東", "SE", 135d),
        S_SOUTH_EAST("南南東", "SSE", 157.5d),
        SOUTH("南", "S", 180d),
        S_SOUTH_WEST("南南西", "SSW", 202.5d),
        SOUTH_WEST("南西", "SW", 225d),
        W_SOUTH_WEAST("西南西", "WSW", 247.5d),
        WEST("西", "W", 270d),
        W_NORTH_WEST("西北西", "WNW", 292.5d),
        NORTH_WEST("北西", "NW", 315d),
        N_NORTH_WEST("北北西", "NNW", 337.5d);

        /**
         * 基準方位角の間の角度
         */
        public static final double ANGLE_BETWEEN_AZIMUTHS = 22.5d;

        /**
         * 表示名称
         */
        String azimuthName;
        /**
         * 短縮表示名称
         */
        String shortName;
        /**
         * 北を0度とした方位角
         */
        double azimuthAngle;

        Azimuth(String azimuthName, String shortName, double azimuthAngle) {
            this.azimuthName = azimuthName;
            this.shortName = shortName;
            this.azimuthAngle = azimuthAngle;
        }

        public double getAzimuthAngle() {
            return azimuthAngle;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * 短縮方位名称から該当する方位名へ変換して取得する
         *
         * @param shortName 短縮方位名称（北N、北北東NNE、北東NE、東北東ENE、東E、東南東ESE、南東SE、南南東SSE、南S、南南西SSW、南西SW、西南西WSW、西W、西北西WNW、北西NW、北北西NNW）
         * @return 短縮方位名称に対応した方位名
         */
        public static Azimuth ofShortName(String shortName) {
            // Linear scan over all sixteen points; an unknown or null shortName matches none and
            // yields null, since equals with a null argument is false.
            for (Azimuth azimuth : values()) {
                if (azimuth.shortName.equals(shortName)) {
                    return azimuth;
                }
            }
            return null;
        }

        /**
         * 引数で指定された方位角から見て、一番近い角度のものを返す
         *
         * @param azimuth 方位角度
         * @return 方位角に対して一番近い角度の Azimuthオブジェクト
         */
        public static Azimuth nearBy(double azimuth) {
            // Narrows to float and delegates; the input is read as an angle counterclockwise from
            // east, as calculateAngle returns it, not as a compass bearing.
            return Azimuth.nearBy((float) azimuth);
        }

        public static Azimuth nearBy(float azimuth) {
            // Converts east-counterclockwise to north-clockwise in [0, 360): 90 gives 0 (north), 0
            // gives 90 (east), and -90 gives (90 + 90 + 360) % 360 = 180; the +360 matters because
            // % on a negative float stays negative.
            float rotation = (90 - (azimuth % 360) + 360) % 360;
            // Picks the point with the smallest angular distance; get() cannot fail because the
            // sixteen-element list is not empty.
            return Stream.of(Arrays.asList(Azimuth.values()))
                    .min(ComparatorCompat.comparing(i -> {
                        // 0度と360度をまたぐ場合も考慮した角度差
                        float diff = Math.abs((float) i.azimuthAngle - rotation);
                        // Takes the shorter way round: for rotation 350, NORTH scores min(350, 10)
                        // = 10, beating N_NORTH_WEST's 12.5.
                        return Math.min(diff, 360 - diff);
                    }))
                    .get();
        }

        /**
         * 始点から終点までと方位角を算出して、方位角に一番近い角度を返す
         *
         * @param from 始点
         * @param to   終点
         * @return from 地点から to 地点への方位角に一番近い角度の Azimuth オブジェクト
         */
        public static Azimuth nearBy(LatLng from, LatLng to) {
            // calculateAngle returns double, so this calls nearBy(double); a target straight north
            // gives atan2 of 90 degrees, rotation 0, then NORTH.
            return Azimuth.nearBy(Azimuth.calculateAngle(from, to));
        }

        public static Azimuth reverse(Azimuth azimuth) {
            // Adds 180 and wraps, e.g. SOUTH_WEST 225 gives 405 % 360 = 45, NORTH_EAST; since the
            // angles are symmetric, every constant finds an exact match and the null below is not
            // reached for a non-null argument.
            double reversed = (azimuth.getAzimuthAngle() + 180d) % 360d;

            for (Azimuth a : Azimuth.values()) {
                if (a.getAzimuthAngle() == reversed) {
                    return a;
                }
            }

            return null;
        }

        /**
         * 始点から終点へのラジアンを算出する
         */
        public static double calculateRadian(LatLng from, LatLng to) {
            // Radians counterclockwise from the east axis in (-π, π], using raw latitude and
            // longitude differences as plane y and x.
            return Math.atan2(to.latitude - from.latitude, to.longitude - from.longitude);
        }

        /**
         * 始点から終点までの角度を算出する
         *
         * @param from 始点
         * @param to   終点
         * @return 始点から終点までの角度
         */
        public static double calculateAngle(LatLng from, LatLng to) {
            double r = Math.atan2(to.latitude - from.latitude, to.longitude - from.longitude);
            // toDegrees gives (-180, 180]; adding 360 and taking % 360 maps it to [0, 360), so due
            // south's -90 becomes 270.
            return (Math.toDegrees(r) + 360) % 360;
        }
    }

    /**
     * APIをコールにした際の実行結果判定
     */
    public enum ApiError {
        NO_ERROR("0"),
        ERROR("1");

        String val;
        ApiError(String val) {
            this.val = val;
        }

        public String getValue() {
            return this.val;
        }

        /**
         * Null, empty and "1" all map to ERROR and "0" to NO_ERROR; any other string, such as " 0"
         * or "00", throws IllegalArgumentException.
         */
        public static ApiError from(String apiError) {
            if (apiError == null || apiError.isEmpty()) {
                return ApiError.ERROR;
            } else if (apiError.equals(ApiError.ERROR.getValue())) {
                return ApiError.ERROR;
            } else if (apiError.equals(ApiError.NO_ERROR.getValue())) {
                return ApiError.NO_ERROR;
            }
            throw new IllegalArgumentException("0, 1, null,　空文字以外 str:" + apiError);
        }
    }

    /**
     * アカウントログインの結果判定
     */
    public enum AccountLoginResult {
        SUCCESS("0"),
        /**
         * Same code as ACCOUNT_LOGIN_API_RET_NG and ApiError.ERROR.
         */
        ERROR("1");

        String val;
        AccountLoginResult(String val) {
            this.val = val;
        }

        public String getValue() {
            return this.val;
        }

        /**
         * Unlike ApiError.from, a null argument throws NullPointerException at equals, and an
         * empty string falls through to IllegalArgumentException; only "0" and "1" convert.
         */
        public static AccountLoginResult from(String loginResult) {
            if (loginResult.equals(AccountLoginResult.SUCCESS.getValue())) {
                return AccountLoginResult.SUCCESS;
            } else if (loginResult.equals(AccountLoginResult.ERROR.getValue())) {
                return AccountLoginResult.ERROR;
            }
            throw new IllegalArgumentException("変換処理が実装されていないもしくは、Enumと対応しない値です。");
        }
    }

    /**
     * Has no code field or from method, unlike the result enums above.
     */
    public enum AccountResult {
        SUCCESS,
        DUPLICATE_MAIL_ADDRESS,
        NOT_MATCH_CURRENT_PASSWORD,
        ERROR
    }

    /**
     * アカウント設定の各種中分類用
     */
    public enum AccountSettingType {
        /**
         * Ids 0 to 2 equal the ordinals, but getId returns the explicit field, so reordering
         * constants leaves ids unchanged.
         */
        GPS(0),
        CHANGE_PASSWORD(1),
        LOGOUT(2);

        private int id;
        AccountSettingType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * OFF_AND_DISABLED_PERMISSION is its own constant, not a combination, so a switch must handle
     * it apart from OFF and DISABLED_PERMISSION.
     */
    public enum GpsState {
        ON,
        OFF,
        DISABLED_PERMISSION,
        OFF_AND_DISABLED_PERMISSION,
    }

    /**
     * 組織への参加承認状態
     */
    public enum OrgUserJoinApprovalState {
        APPLYING,
        APPROVED,
        DISAPPROVAL;
    }

    /**
     * 初期ズーム座標
     *   緯度・経度どちらも東京駅の座標
     */
    public static final LatLng LOCATION_TOKYO = new LatLng(35.681167, 139.767052);

    /**
     * savedParameter で使用するキー
     */
    public static final String KEY_FAIL_AUTH_TOKEN = "KEY_FAIL_AUTH_TOKEN";

    /**
     * 利用規約のURL
     */
    public static final String TERMS_PAGE_URL = BASE_URL + "/manual/terms/";

    /**
     * チュートリアルのURL
     */
    public static final String TUTORIAL_URL = BASE_URL + "/manual/user-app/Tutorial.html";

    /**
     * ユーザーマニュアルのURL
     */
    public static final String HELP_PAGE_URL = BASE_URL + "/manual/user-app/";

    /**
     * 入力メッセージの最大文字数
     */
    public static final int INPUT_MESSAGE_MAX_LENGTH = 500;

    /**
     * Non-static inner class holding only compile-time constants, which Java allows; they are read
     * as Constants.NotificationGroupKey.CHAT with no instance needed.
     */
    public class NotificationGroupKey {
        public static final String CHAT = "CHAT";
        public static final String GPS = "GPS";
    }
}
