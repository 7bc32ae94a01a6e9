/*
 * Declares the app's HTTP contract with its server as a Retrofit service, grouped into account,
 * device, room, member location, chat, reminder, memo and image calls. A caller gets a
 * Retrofit-built implementation of the interface, calls a method to get a Call, then runs it with
 * execute or enqueue. Nothing is sent until then. Most methods post one request message object as
 * the body and get back a typed response message. A few pass query parameters or send multipart
 * image uploads. The interface keeps no state, and no method depends on another having been called
 * first.
 */
package jp.ne.torletor.roller.api;

import jp.ne.torletor.roller.api.message.account.AccountLoginReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountLoginResMessage;
import jp.ne.torletor.roller.api.message.account.AccountLogoutReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountLogoutResMessage;
import jp.ne.torletor.roller.api.message.account.AccountPasswordUpdateReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountPasswordUpdateResMessage;
import jp.ne.torletor.roller.api.message.account.AccountRegisterReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountRegisterResMessage;
import jp.ne.torletor.roller.api.message.account.AccountStatusResMessage;
import jp.ne.torletor.roller.api.message.account.AccountUpdateReqMessage;
import jp.ne.torletor.roller.api.message.account.AccountUpdateResMessage;
import jp.ne.torletor.roller.api.message.chat.ChatImageReqMessage;
import jp.ne.torletor.roller.api.message.chat.ChatImageResMessage;
import jp.ne.torletor.roller.api.message.chat.ChatMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.chat.ChatMaxSeqResMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListResMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListResMessage;
import jp.ne.torletor.roller.api.message.chat.SendChatReqMessage;
import jp.ne.torletor.roller.api.message.chat.SendChatResMessage;
import jp.ne.torletor.roller.api.message.device.UpdateDeviceInfoReqMessage;
import jp.ne.torletor.roller.api.message.device.UpdateDeviceInfoResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventListReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventListResMessage;
import jp.ne.torletor.roller.api.message.event.GetEventStateReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventStateResMessage;
import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesReqMessage;
import jp.ne.torletor.roller.api.message.image.GetChatMessageImagesResMessage;
import jp.ne.torletor.roller.api.message.image.GetCircleImagesReqMessage;
import jp.ne.torletor.roller.api.message.image.GetCircleImagesResMessage;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.GetLocationTextReqMessage;
import jp.ne.torletor.roller.api.message.location.GetLocationTextResMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;
import jp.ne.torletor.roller.api.message.location.UpdLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.UpdLocationResMessage;
import jp.ne.torletor.roller.api.message.location.UserLocationMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.location.UserLocationMaxSeqResMessage;
import jp.ne.torletor.roller.api.message.memo.GetMemoListReqMessage;
import jp.ne.torletor.roller.api.message.memo.GetMemoListResMessage;
import jp.ne.torletor.roller.api.message.memo.MemoImageReqMessage;
import jp.ne.torletor.roller.api.message.memo.MemoImageResMessage;
import jp.ne.torletor.roller.api.message.memo.MemoMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.memo.MemoMaxSeqResMessage;
import jp.ne.torletor.roller.api.message.memo.SendMemoReqMessage;
import jp.ne.torletor.roller.api.message.memo.SendMemoResMessage;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationListReqMessage;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationListResMessage;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationPublicListReqMessage;
import jp.ne.torletor.roller.api.message.organization.GetOrganizationPublicListResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationLeavingReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationLeavingResMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationSearchReqMessage;
import jp.ne.torletor.roller.api.message.organization.OrganizationSearchResMessage;
import jp.ne.torletor.roller.api.message.user.GetUserDiffReqMessage;
import jp.ne.torletor.roller.api.message.user.GetUserDiffResMessage;
import jp.ne.torletor.roller.define.ApiEndpoints;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RollerApiService {

    /**
     * A class nested in an interface is implicitly public and static. It only holds a header
     * constant so each method annotation can refer to it by a short name.
     */
    final class ContentType {
        /**
         * It must be a compile-time constant so it can be an annotation argument. Retrofit splits
         * the text at the colon into header name and value. Although private, it can be used
         * anywhere inside this interface, because Java lets a top-level type reach the private
         * members of its nested classes.
         */
        private static final String APP_JSON = "Content-Type: application/json";
    }

    /*-------------------------------------------------------------------------------------
     * アカウント
     *-------------------------------------------------------------------------------------*/

    /**
     * ユーザ情報をDiff更新するAPI
     *
     * @param request 更新するユーザ情報のリクエストメッセージ
     * @return ユーザ情報をDiff更新した結果のレスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.ACCOUNT_UPDATE)
    Call<AccountUpdateResMessage> updateUserAccount(@Body AccountUpdateReqMessage request);

    /**
     * ユーザを新規登録するAPI
     *
     * @param request ユーザ登録リクエストメッセージ
     * @return ユーザ登録レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.ACCOUNT_REGISTER)
    Call<AccountRegisterResMessage> registerUserAccount(@Body AccountRegisterReqMessage request);

    /**
     * ユーザのアカウント情報を取得するAPI
     *
     * @param userId ユーザID
     * @return ユーザのアカウント情報取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @GET(ApiEndpoints.ACCOUNT_STATUS)
    Call<AccountStatusResMessage> getUserAccountStatus(@Query("userId") int userId);

    /**
     * ユーザがログインするAPI
     *
     * @param request ユーザログインリクエストメッセージ
     * @return ユーザログインレスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.ACCOUNT_LOGIN)
    Call<AccountLoginResMessage> loginUserAccount(@Body AccountLoginReqMessage request);

    /**
     * ユーザがログアウトするAPI
     *
     * @param request ユーザログアウトリクエストメッセージ
     * @return ユーザログアウトレスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.ACCOUNT_LOGOUT)
    Call<AccountLogoutResMessage> logoutUserAccount(@Body AccountLogoutReqMessage request);

    /**
     * ユーザのパスワードを更新するAPI
     *
     * @param request ユーザのパスワード更新リクエストメッセージ
     * @return ユーザのパスワード更新レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.ACCOUNT_PASSWORD_UPDATE)
    Call<AccountPasswordUpdateResMessage> updateUserAccountPassword(
            @Body AccountPasswordUpdateReqMessage request
    );

    /*-------------------------------------------------------------------------------------
     * デバイス
     *-------------------------------------------------------------------------------------*/

    /**
     * デバイス情報を登録/更新するAPI
     *
     * @param request デバイス情報更新リクエストメッセージ
     * @return デバイス情報更新レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.UPDATE_DEVICE_INFO)
    Call<UpdateDeviceInfoResMessage> updateDeviceInfo(@Body UpdateDeviceInfoReqMessage request);

    /*-------------------------------------------------------------------------------------
     * トークルーム
     *-------------------------------------------------------------------------------------*/

    /**
     * 所属クラスタ情報のDiffアップデートAPI
     *
     * @param request 所属クラスタ情報のDiffアップデートリクエストメッセージ
     * @return 所属クラスタ情報のDiffアップデートレスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_USER_DIFF)
    Call<GetUserDiffResMessage> getUserDiff(@Body GetUserDiffReqMessage request);

    /**
     * 所属ルームを退部する
     *
     * @param request 所属ルーム退部リクエストメッセージ
     * @return 所属ルーム退部レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.LEAVE_ORGANIZATION)
    Call<OrganizationLeavingResMessage> leaveOrganization(@Body OrganizationLeavingReqMessage request);

    /**
     * 所属ルームに入部する
     *
     * @param request 所属ルーム入部リクエストメッセージ
     * @return 所属ルーム入部レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.JOIN_ORGANIZATION)
    Call<OrganizationJoinResMessage> joinOrganization(@Body OrganizationJoinReqMessage request);

    /**
     * 所属ルームを取得する
     *
     * @param request 所属ルーム取得リクエストメッセージ
     * @return 所属ルーム取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_ORGANIZATIONS)
    Call<GetOrganizationListResMessage> getOrganizations(@Body GetOrganizationListReqMessage request);

    /**
     * 公開ルーム一覧を取得する
     *
     * @param request 公開ルーム一覧リクエストメッセージ
     * @return 公開ルーム一覧レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_PUBLIC_ORGANIZATIONS)
    Call<GetOrganizationPublicListResMessage> getPublicOrganizations(@Body GetOrganizationPublicListReqMessage request);

    /**
     * ルームを検索する
     *
     * @param request ルーム検索リクエストメッセージ
     * @return ルーム検索レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.SEARCH_ORGANIZATION)
    Call<OrganizationSearchResMessage> getOrganization(@Body OrganizationSearchReqMessage request);

    /*-------------------------------------------------------------------------------------
     * メンバーの位置情報
     *-------------------------------------------------------------------------------------*/

    /**
     * メンバーの位置情報を取得する
     *
     * @param request メンバーの位置情報取得リクエストメッセージ
     * @return メンバーの位置情報取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_USER_LOCATIONS)
    Call<GetMemberLocationResMessage> getUserLocations(@Body GetMemberLocationReqMessage request);

    /**
     * メンバーの最新の位置情報を取得する
     *
     * @param request メンバーの最新の位置情報取得リクエストメッセージ
     * @return メンバーの最新の位置情報取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_USER_LATEST_LOCATIONS)
    Call<GetLatestLocationResMessage> getUserLatestLocations(@Body GetLatestLocationReqMessage request);

    /**
     * メンバーの位置情報の最大Seq番号を取得する
     *
     * @param request メンバーの位置情報の最大Seq番号取得リクエストメッセージ
     * @return メンバーの位置情報の最大Seq番号取得レスポンスメッセージ
     */
    @POST(ApiEndpoints.MAX_SEQ_LOCATION)
    Call<UserLocationMaxSeqResMessage> maxSeqUserLocation(@Body UserLocationMaxSeqReqMessage request);

    /**
     * メンバーの位置情報のテキストを取得する
     *
     * @param request メンバーの位置情報のテキスト取得リクエストメッセージ
     * @return メンバーの位置情報のテキスト取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_LOCATION_TEXTS)
    Call<GetLocationTextResMessage> getLocationTexts(@Body GetLocationTextReqMessage request);

    /**
     * 自身の位置情報を更新する
     *
     * @param request 自身の位置情報更新リクエストメッセージ
     * @return 自身の位置情報更新レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.UPDATE_LOCATION)
    Call<UpdLocationResMessage> uploadLocation(@Body UpdLocationReqMessage request);

    /*-------------------------------------------------------------------------------------
     * チャット
     *-------------------------------------------------------------------------------------*/

    /**
     * チャットの最大Seq番号を取得する
     *
     * @param request チャットの最大Seq番号取得リクエストメッセージ
     * @return チャットの最大Seq番号取得レスポンスメッセージ
     */
    @POST(ApiEndpoints.MAX_SEQ_CHAT)
    Call<ChatMaxSeqResMessage> maxSeqChat(@Body ChatMaxSeqReqMessage request);

    /**
     * チャットを送信する
     *
     * @param request チャットの送信リクエストメッセージ
     * @return チャットの送信レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.SEND_CHAT)
    Call<SendChatResMessage> sendChat(@Body SendChatReqMessage request);

    /**
     * 画像付きチャットの送信API
     *
     * @param chatRequest    チャット送信リクエスト
     * @param imgFileName ファイル名
     * @param body        画像の請求ボディ
     * @return 画像付きチャットの送信レスポンス
     */
    @Multipart
    @POST(ApiEndpoints.SEND_CHAT_IMAGE)
    Call<SendChatResMessage> sendChatImage(
            @Part("chat_req") SendChatReqMessage chatRequest,
            @Part("img_file_name") String imgFileName,
            @Part("img_file") RequestBody body
    );

    /**
     * チャットを取得する
     *
     * @param request チャットの取得リクエストメッセージ
     * @return チャットの取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_CHAT_LIST)
    Call<GetChatListResMessage> getChatList(@Body GetChatListReqMessage request);

    /**
     * チャットのアナウンスを取得する
     *
     * @param request チャットのアナウンスの取得リクエストメッセージ
     * @return チャットのアナウンスの取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_CHAT_ANNOUNCE)
    Call<GetChatAnnounceListResMessage> getChatAnnounceList(@Body GetChatAnnounceListReqMessage request);

    /**
     * 画像付きチャットを取得する
     *
     * @param request 画像付きチャットの取得リクエストメッセージ
     * @return 画像付きチャットの取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_CHAT_IMAGE)
    Call<ChatImageResMessage> getChatImage(@Body ChatImageReqMessage request);

    /*-------------------------------------------------------------------------------------
     * リマインダー
     *-------------------------------------------------------------------------------------*/

    /**
     * リマインダーを詳細取得する
     *
     * @param request リマインダー詳細取得リクエストメッセージ
     * @return リマインダー詳細取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_EVENT_DETAIL)
    Call<GetEventDetailResMessage> getEventDetail(@Body GetEventDetailReqMessage request);

    /**
     * リマインダーを取得する
     *
     * @param request リマインダー取得リクエストメッセージ
     * @return リマインダー取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_EVENT_LIST)
    Call<GetEventListResMessage> getEventList(@Body GetEventListReqMessage request);

    /**
     * リマインダーの状態を取得する
     *
     * @param request リマインダーの状態取得リクエストメッセージ
     * @return リマインダーの状態取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_EVENT_STATE)
    Call<GetEventStateResMessage> getEventState(@Body GetEventStateReqMessage request);

    /*-------------------------------------------------------------------------------------
     * メモ
     *-------------------------------------------------------------------------------------*/

    /**
     * メモの最大Seq番号を取得する
     *
     * @param request メモの最大Seq番号取得リクエストメッセージ
     * @return メモの最大Seq番号取得レスポンスメッセージ
     */
    @POST(ApiEndpoints.MAX_SEQ_MEMO)
    Call<MemoMaxSeqResMessage> maxSeqMemo(@Body MemoMaxSeqReqMessage request);

    /**
     * メモを送信する
     *
     * @param request メモ送信リクエストメッセージ
     * @return メモ送信レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.SEND_MEMO)
    Call<SendMemoResMessage> sendMemo(@Body SendMemoReqMessage request);

    /**
     * 画像付きメモの送信API
     *
     * @param memoRequest    メモ送信リクエスト
     * @param imgFileName ファイル名
     * @param body        画像の請求ボディ
     * @return メモ送信レスポンス
     */
    @Multipart
    @POST(ApiEndpoints.SEND_MEMO_IMAGE)
    Call<SendMemoResMessage> sendMemoImage(
            @Part("memo_req") SendMemoReqMessage memoRequest,
            @Part("img_file_name") String imgFileName,
            @Part("img_file") RequestBody body
    );

    /**
     * メモを取得する
     *
     * @param request メモの取得リクエストメッセージ
     * @return メモの取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_MEMO_LIST)
    Call<GetMemoListResMessage> getMemoList(@Body GetMemoListReqMessage request);

    /**
     * 画像付きメモを取得する
     *
     * @param request 画像付きメモの取得リクエストメッセージ
     * @return 画像付きメモの取得レスポンスメッセージ
     */
    @Headers(ContentType.APP_JSON)
    @POST(ApiEndpoints.GET_MEMO_IMAGE)
    Call<MemoImageResMessage> getMemoImage(@Body MemoImageReqMessage request);

    /*-------------------------------------------------------------------------------------
     * 画像
     *-------------------------------------------------------------------------------------*/

    /**
     * サークルの画像を取得する
     *
     * @param request サークルの画像取得リクエストメッセージ
     * @return サークルの画像取得レスポンスメッセージ
     */
    @GET(ApiEndpoints.GET_CIRCLE_IMAGE)
    @Headers(ContentType.APP_JSON)
    Call<GetCircleImagesResMessage> downloadCircleImage(@Body GetCircleImagesReqMessage request);

    /**
     * チャットアイコンの画像を取得する
     *
     * @param request チャットアイコンの画像取得リスエストメッセージ
     * @return チャットアイコンの画像取得レスポンスメッセージ
     */
    @POST(ApiEndpoints.GET_CHAT_ICONS)
    @Headers(ContentType.APP_JSON)
    Call<GetChatMessageImagesResMessage> downloadChatIconImages(@Body GetChatMessageImagesReqMessage request);

    /**
     * 色付き矢印の画像を取得するAPI
     *
     * @param color 矢印の色
     * @return 色付き矢印画像取得レスポンス
     */
    @Headers(ContentType.APP_JSON)
    @GET(ApiEndpoints.GET_ARROW_IMAGE)
    Call<AzimuthArrowImagesResponse> downloadArrowImages(@Query("color") String color);
}
