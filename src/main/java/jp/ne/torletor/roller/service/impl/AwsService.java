/*
 * Registers the push device token with Amazon SNS. It builds Cognito credentials, then creates a
 * platform endpoint for the token or recovers the one that already exists. The token and endpoint
 * ARN are stored through the device service and in the "DataStore" SharedPreferences before the
 * device service is asked to send the token. registerDeviceToken does this blocking network work
 * on the calling thread; registerDeviceTokenAsync runs the same work on an AsyncTask. Every
 * exception is caught and logged inside sendRegistrationToServer, so callers receive no error.
 */
package jp.ne.torletor.roller.service.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.orhanobut.logger.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public class AwsService extends AbstractRollerService implements IAwsService {
	private static final String TAG = "AwsService";

	@Inject
	Context context;
	@Inject IDeviceService sDevice;

	@Inject
	public AwsService(){
		super();
	}

	/**
	 * デバイストークンをSNSに登録し、サーバーへ送信
	 */
	@Override
	public void registerDeviceToken(String _deviceToken){
		sendRegistrationToServer(_deviceToken);
	}

	/**
	 * デバイストークンの登録を非同期で実行
	 */
	@Override
	public void registerDeviceTokenAsync(final String deviceToken) {
		// AsyncTask's default executor runs tasks one at a time, so overlapping registrations are
		// serialized, and nothing is reported back when they finish.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {

				registerDeviceToken(deviceToken);

				return null;
			}
		}.execute();
	}

	/**
	 * SNSのEndpointArnを作成し、デバイストークンとともに保存してからサーバーへ送信します。
	 */
	@SuppressLint("LongLogTag")
	private void sendRegistrationToServer(String deviceToken) {
		try {
			// SNS
			AmazonSNSClient client = new AmazonSNSClient(generateAWSCredentials());
			client.setEndpoint(Constants.AWS.SNS_ENDPOINT);

			// If this throws, none of the saves or the server send happen.
			String endpointArn = createEndpointArn(deviceToken,client);

			sDevice.saveEndpointArn(endpointArn);
			sDevice.saveDeviceToken(deviceToken);

			// Written in addition to the device-service saves; anything that reads these values
			// must use the file "DataStore" and the keys "DeviceToken" and "EndpointArn". apply
			// writes to disk asynchronously.
			SharedPreferences sp =
					context.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
			// データの保存
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("DeviceToken", deviceToken);
			editor.putString("EndpointArn", endpointArn);
			editor.apply();

			Logger.d("@@@@@@@@@@@@@@@@@@@@ | DeviceTokenArray: " + deviceToken);
			Logger.d("@@@@@@@@@@@@@@@@@@@@ | EndpointArnArray: " + endpointArn);

            // Sent only after both local saves have gone through.
            sDevice.sendDeviceToken(deviceToken);
		} catch (Exception e) {
			Logger.e(e, "sendRegistrationToServer");
		}
	}


	/**
	 * EndpointArnを作成して返します。同じトークンで既に存在する場合は既存のArnを返します。
	 * @param client AmazonSNSClientオブジェクト
	 * @return 登録済のarn
	 */
	@SuppressLint("LongLogTag")
	private String createEndpointArn(String deviceToken, AmazonSNSClient client) {
		String endpointArn = null;
		try {
			System.out.println("Creating platform endpoint with token " + deviceToken);

			CreatePlatformEndpointRequest cpe = new CreatePlatformEndpointRequest()
					.withPlatformApplicationArn("YOUR_PLATFORM_APPLICATION_ARN")
					.withToken(deviceToken);
			// When the token already has an endpoint, SNS throws InvalidParameterException and the
			// catch below recovers the existing ARN from its message.
			CreatePlatformEndpointResult r = client.createPlatformEndpoint(cpe);
			endpointArn = r.getEndpointArn();
		} catch (InvalidParameterException ipe) {
			String message = ipe.getErrorMessage();
			System.out.println("Exception message: " + message);
			// The pattern must match the whole message. Group 1 takes the text after "Endpoint "
			// up to the next space: "... Endpoint arn:aws:sns:x already exists with the same token
			// ..." gives "arn:aws:sns:x". Any other invalid-parameter error is rethrown.
			Pattern p = Pattern
					.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists " +
							"with the same token.*");
			Matcher m = p.matcher(message);

			if (m.matches()) {
				endpointArn = m.group(1);
			} else {
				throw ipe;
			}
		}
		storeEndpointArn(endpointArn);
		return endpointArn;
	}

	/** 認証情報を作って返送します。*/
	private AWSCredentials generateAWSCredentials() {
		// Built on the application context with region AP_NORTHEAST_1; provider caching means
		// later calls may reuse credentials already obtained.
		CognitoCachingCredentialsProvider provider = new CognitoCachingCredentialsProvider(
				RollerApplication.get(),
				"YOUR_COGNITO_IDENTITY_POOL_ID",
				Regions.AP_NORTHEAST_1
		);

		return provider.getCredentials();
	}


	private void storeEndpointArn(String endpointArn) {
	}

}
