/*
 * Stores the signed-in user's account and settings as a Realm object keyed by userId, with the
 * user's organizations as a linked list. Four static converters build it from registration and
 * login replies. The one-argument versions copy the reply fields and the configuration values. The
 * longer versions call them first and then add the device token, the mail address and, for
 * registration, the user name, since that reply does not provide these. The constructor presets
 * GPS to off and installs an empty organization list, which setOrganizations relies on.
 */
package jp.ne.torletor.roller.db.entity;

import com.google.common.collect.Lists;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_ne_torletor_roller_db_entity_UserAccountRealmProxyInterface;

import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.message.account.AccountLoginResMessage;
import jp.ne.torletor.roller.api.message.account.AccountRegisterResMessage;
import jp.ne.torletor.roller.api.message.account.UserConfiguration;
import jp.ne.torletor.roller.api.message.account.UserOrganizationInfo;

/**
 * ユーザーアカウント
 */
public class UserAccount extends RealmObject implements jp_ne_torletor_roller_db_entity_UserAccountRealmProxyInterface {
    /**
     * ユーザーID
     */
    @PrimaryKey
    private int userId;
    /**
     * ユーザー名
     */
    private String userName;
    /**
     * 認証トークン
     */
    private String authToken;
    /**
     * 表示色
     */
    private String color;
    /**
     * 位置情報更新周期
     */
    private Integer locusUpdateInterval;
    /**
     * ログ収集周期
     */
    private Integer chatUpdateInterval;
    /**
     * デバイストークン
     */
    private String deviceToken;
    /**
     * 登録された日時
     */
    private Date registerDate;
    /**
     * メールアドレス
     */
    private String mailAddress;
    /**
     * 距離によるログフィルタ
     */
    private Integer distanceFilter;
    /**
     * 精度によるログフィルタ
     */
    private Integer accuracyFilter;
    /**
     * 時刻によるログフィルタ
     */
    private Integer timeFilter;
    /**
     * 所属組織リスト
     */
    private RealmList<Organization> organizations;
    /**
     * GPS使用有無
     */
    private boolean isEnabledGPS;

    /**
     * コンストラクタ
     */
    public UserAccount() {
        // Realmプロキシの場合はオブジェクトコンテキストを注入する
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // setOrganizations clears and fills the existing list rather than replacing it, so without
        // this list its first call would throw NullPointerException.
        setEnabledGPS(false);
        realmSet$organizations( new RealmList<Organization>() );
    }

    /**
     * アカウント登録返信メッセージからのアカウント作成
     * @param resMessage アカウント登録返信メッセージ
     * @param deviceToken デバイストークン
     * @param userName ユーザー名
     * @param mailAddress メールアドレス
     * @return ユーザーアカウント
     */
    public static UserAccount fromResMessage(AccountRegisterResMessage resMessage, String deviceToken, String userName, String mailAddress) {
        // The one-argument overload leaves userName, deviceToken and mailAddress null; they are
        // filled in here after it returns.
        UserAccount userAccount = fromResMessage(resMessage);
        userAccount.setDeviceToken(deviceToken);
        userAccount.setUserName(userName);
        userAccount.setMailAddress(mailAddress);

        return userAccount;
    }

    /**
     * アカウント登録返信メッセージからのアカウント作成
     * @param resMessage アカウント登録返信メッセージ
     * @return ユーザーアカウント
     */
    public static UserAccount fromResMessage(AccountRegisterResMessage resMessage) {
        // The organization list stays empty, because a registration reply carries no memberships.
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(resMessage.getUserId());
        userAccount.setAuthToken(resMessage.getAuthToken());
        // getConf() is dereferenced for every setting, so a reply without a configuration throws
        // NullPointerException here.
        UserConfiguration conf = resMessage.getConf();
        userAccount.setColor(conf.getAreaColor());
        userAccount.setLocusUpdateInterval(conf.getLocusUpdateInterval());
        userAccount.setChatUpdateInterval(conf.getChatUpdateInterval());
        userAccount.setAccuracyFilter(conf.getAccuracyFilter());
        userAccount.setDistanceFilter(conf.getDistanceFilter());
        userAccount.setTimeFilter(conf.getTimeFilter());
        // registerDate is the device clock at the moment of conversion, not a value from the
        // server. The login converter does the same, so an account rebuilt at login carries the
        // login time.
        userAccount.setRegisterDate(new Date());

        return userAccount;
    }

    /**
     * ログイン返信メッセージからのアカウント作成
     * @param resMessage ログイン返信メッセージ
     * @param mailAddress メールアドレス
     * @param deviceToken デバイストークン
     * @return ユーザーアカウント
     */
    public static UserAccount fromResMessage(AccountLoginResMessage resMessage, String mailAddress, String deviceToken) {
        // The login reply already supplies the user name, so only the mail address and device
        // token are added here.
        UserAccount userAccount = fromResMessage(resMessage);
        userAccount.setMailAddress(mailAddress);
        userAccount.setDeviceToken(deviceToken);

        return userAccount;
    }

    /**
     * ログイン返信メッセージからのアカウント作成
     * @param resMessage ログイン返信メッセージ
     * @return ユーザーアカウント
     */
    public static UserAccount fromResMessage(AccountLoginResMessage resMessage) {
        UserAccount userAccount = new UserAccount();
        userAccount.setUserId(resMessage.getUserId());
        userAccount.setUserName(resMessage.getUserName());
        userAccount.setAuthToken(resMessage.getAuthToken());
        // Memberships go through the UserOrganizationInfo overload, so each keeps the user's name
        // and approval state in that organization. The list is built first and then passed to
        // setOrganizations, which adds its elements to the account's RealmList.
        List<Organization> orgList = Lists.newArrayList();
        for (UserOrganizationInfo org : resMessage.getUserOrganizationInfoList()) {
            orgList.add(Organization.fromResMessage(org));
        }
        userAccount.setOrganizations(orgList);
        // This is the same configuration mapping as the registration path, read from getUserConf()
        // instead. A change to one mapping needs the same change in the other.
        UserConfiguration conf = resMessage.getUserConf();
        userAccount.setColor(conf.getAreaColor());
        userAccount.setLocusUpdateInterval(conf.getLocusUpdateInterval());
        userAccount.setChatUpdateInterval(conf.getChatUpdateInterval());
        userAccount.setAccuracyFilter(conf.getAccuracyFilter());
        userAccount.setDistanceFilter(conf.getDistanceFilter());
        userAccount.setTimeFilter(conf.getTimeFilter());
        userAccount.setRegisterDate(new Date());

        return userAccount;
    }

    /**
     * ユーザーIDの取得
     * @return ユーザーID
     */
    public int getUserId() {
        return realmGet$userId();
    }

    /**
     * ユーザーIDの設定
     * @param userId ユーザーID
     */
    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    /**
     * ユーザー名の取得
     * @return ユーザー名
     */
    public String getUserName() {
        return realmGet$userName();
    }

    /**
     * ユーザー名の設定
     * @param userName Name of the user.
     */
    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    /**
     * 認証トークンの取得
     * @return 認証トークン
     */
    public String getAuthToken() {
        return realmGet$authToken();
    }

    /**
     * 認証トークンの設定
     * @param authToken 認証トークン
     */
    public void setAuthToken(String authToken) {
        realmSet$authToken(authToken);
    }

    /**
     * 表示色の取得
     * @return 表示色
     */
    public String getColor() {
        return realmGet$color();
    }

    /**
     * 表示色の設定
     * @param color 表示色
     */
    public void setColor(String color) {
        realmSet$color(color);
    }

    /**
     * 位置情報更新周期の取得
     * @return 位置情報更新周期
     */
    public Integer getLocusUpdateInterval() {
        // The value may be null: the type is Integer and the converters pass the configuration
        // value through unchanged.
        return realmGet$locusUpdateInterval();
    }

    /**
     * 位置情報更新周期の設定
     * @param locusUpdateInterval 位置情報更新周期
     */
    public void setLocusUpdateInterval(Integer locusUpdateInterval) {
        realmSet$locusUpdateInterval(locusUpdateInterval);
    }

    /**
     * Get log update period.
     * @return log update period
     */
    public Integer getChatUpdateInterval() {
        return realmGet$chatUpdateInterval();
    }

    /**
     * Log update period
     * @param chatUpdateInterval log update period
     */
    public void setChatUpdateInterval(Integer chatUpdateInterval) {
        realmSet$chatUpdateInterval(chatUpdateInterval);
    }

    /**
     * Device token.
     * @return device token
     */
    public String getDeviceToken() {
        return realmGet$deviceToken();
    }

    /**
     * Set device token.
     * @param deviceToken device token.
     */
    public void setDeviceToken(String deviceToken) {
        realmSet$deviceToken(deviceToken);
    }

    /**
     * Register date.
     * @return register date
     */
    public Date getRegisterDate() {
        return realmGet$registerDate();
    }

    /**
     * Set register date.
     * @param registerDate register date.
     */
    public void setRegisterDate(Date registerDate) {
        realmSet$registerDate(registerDate);
    }

    /**
     * Mail address.
     * @return mail address
     */
    public String getMailAddress() {
        return realmGet$mailAddress();
    }

    /**
     * Set mail address.
     * @param mailAddress mail address.
     */
    public void setMailAddress(String mailAddress) {
        realmSet$mailAddress(mailAddress);
    }

    /**
     * Distance log filter.
     * @return distance log filter
     */
    public Integer getDistanceFilter() {
        return realmGet$distanceFilter();
    }

    /**
     * Distance log filter
     * @param distanceFilter distance log filter
     */
    public void setDistanceFilter(Integer distanceFilter) {
        realmSet$distanceFilter(distanceFilter);
    }

    /**
     * Accuracy log filter
     * @return accuracy log filter
     */
    public Integer getAccuracyFilter() {
        return realmGet$accuracyFilter();
    }

    /**
     * Set accuracy log filter
     * @param accuracyFilter accuracy log filter.
     */
    public void setAccuracyFilter(Integer accuracyFilter) {
        realmSet$accuracyFilter(accuracyFilter);
    }

    /**
     * Time log filter
     * @return time log filter
     */
    public Integer getTimeFilter() {
        return realmGet$timeFilter();
    }

    /**
     * Time Log filter
     * @param timeFilter Time log filter
     */
    public void setTimeFilter(Integer timeFilter) {
        realmSet$timeFilter(timeFilter);
    }

    /**
     * Get organizations.
     * @return organizations
     */
    public RealmList<Organization> getOrganizations() {
        // Returns the live list, so edits made through it change the account's memberships
        // directly.
        return realmGet$organizations();
    }

    /**
     * Set organizations.
     * @param organizations organizations.
     */
    public void setOrganizations(List<Organization> organizations) {
        // Replaces the contents in place, so the object keeps the same RealmList instance. Because
        // clear runs first, the argument must not be the list returned by getOrganizations;
        // otherwise it would be emptied before addAll reads it. Duplicates in the argument are
        // kept.
        realmGet$organizations().clear();
        realmGet$organizations().addAll(organizations);
    }

    /**
     * GPS is enabled or not.
     * @return true or false if GPS is enabled
     */
    public boolean isEnabledGPS() {
        return realmGet$isEnabledGPS();
    }

    /**
     * Set GPS is enabled or not.
     * @param enabledGPS enabled value
     */
    public void setEnabledGPS(boolean enabledGPS) {
        realmSet$isEnabledGPS(enabledGPS);
    }

    /**
     * Plain-field versions called by the public getters and setters; a managed proxy overrides
     * each one to read or write the stored row.
     */
    @Override
    public Integer realmGet$accuracyFilter() {
        return accuracyFilter;
    }

    @Override
    public String realmGet$authToken() {
        return authToken;
    }

    @Override
    public Integer realmGet$chatUpdateInterval() {
        return chatUpdateInterval;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$deviceToken() {
        return deviceToken;
    }

    @Override
    public Integer realmGet$distanceFilter() {
        return distanceFilter;
    }

    @Override
    public boolean realmGet$isEnabledGPS() {
        return isEnabledGPS;
    }

    @Override
    public Integer realmGet$locusUpdateInterval() {
        return locusUpdateInterval;
    }

    @Override
    public String realmGet$mailAddress() {
        return mailAddress;
    }

    @Override
    public RealmList<Organization> realmGet$organizations() {
        return organizations;
    }

    @Override
    public Date realmGet$registerDate() {
        return registerDate;
    }

    @Override
    public Integer realmGet$timeFilter() {
        return timeFilter;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$accuracyFilter(Integer accuracyFilter) {
        this.accuracyFilter = accuracyFilter;
    }

    @Override
    public void realmSet$authToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public void realmSet$chatUpdateInterval(Integer chatUpdateInterval) {
        this.chatUpdateInterval = chatUpdateInterval;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public void realmSet$distanceFilter(Integer distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    @Override
    public void realmSet$isEnabledGPS(boolean isEnabledGPS) {
        this.isEnabledGPS = isEnabledGPS;
    }

    @Override
    public void realmSet$locusUpdateInterval(Integer locusUpdateInterval) {
        this.locusUpdateInterval = locusUpdateInterval;
    }

    @Override
    public void realmSet$mailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    /**
     * Only the constructor calls this; setOrganizations edits the existing list instead.
     */
    @Override
    public void realmSet$organizations(RealmList<Organization> organizations) {
        this.organizations = organizations;
    }

    @Override
    public void realmSet$registerDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    @Override
    public void realmSet$timeFilter(Integer timeFilter) {
        this.timeFilter = timeFilter;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
