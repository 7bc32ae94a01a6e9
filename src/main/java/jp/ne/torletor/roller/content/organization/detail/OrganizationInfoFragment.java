/*
 * Shows an organization's name, detail text and optional image, and lets a user who has joined it
 * leave. onCreateView reads the organization and a joined flag from a sticky object in
 * globalProperties and builds the detail rows in code. When there is an image, a layout listener
 * scales it to the view's width, and onDestroyView removes that listener. The leave button opens a
 * confirmation dialog whose OK shows progress and calls useCase.leaveOrganization. The fragment
 * stays on the event bus from onCreate to onDestroy, and onRespondLeaveResult hides the progress
 * and, for a valid result, shows a toast and finishes the activity.
 */
package jp.ne.torletor.roller.content.organization.detail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.google.common.base.Strings;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.OrganizationLeaveApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationInfoUseCase;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.KeyValueRow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrganizationInfoFragment extends BaseFragment {

    /**
     * Takes no arguments: the data arrives as a sticky OrganizationInfoFragmentArguments in
     * globalProperties, which must be set before onCreateView runs.
     */
    public static OrganizationInfoFragment newInstance() {
        return new OrganizationInfoFragment();
    }

    /**
     * Filled by OrganizationInfoFragment_MembersInjector. Used only to start the leave request.
     */
    @Inject
    IOrganizationInfoUseCase useCase;

    // 引数クラス
    public static class OrganizationInfoFragmentArguments {
        /**
         * The default of false is always overwritten, because the only constructor sets both
         * fields.
         */
        boolean isJoined = false;
        Organization organization;

        public OrganizationInfoFragmentArguments(Organization organization, boolean isJoined) {
            this.organization = organization;
            this.isJoined = isJoined;
        }
    }

    // 表示対象組織
    Organization organization;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public OrganizationInfoFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's title, so the fragment must be attached when onCreate runs.
        getActivity().setTitle(R.string.title_nav_search_info);
        // Registered until destroyed, so a leave result that arrives while the app is in the
        // background is still received.
        eventBus.registerIfAbsent(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, so no leave result is delivered to a
        // destroyed fragment.
        eventBus.unregisterIfPresent(this);
        super.onDestroy();
    }

    private ProgressBar progressBar;
    private LinearLayout linContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_organization_info, container, false);

        // 引数取得
        Optional<OrganizationInfoFragmentArguments> arg = globalProperties().getStickyObject(OrganizationInfoFragmentArguments.class);
        // Without the sticky arguments there is no organization to show, so building the view
        // stops here with an exception instead of failing later on a null.
        if (arg.isEmpty()) {
            throw new IllegalArgumentException();
        }

        // プログレス
        progressBar = (ProgressBar)view.findViewById(R.id.progressView);
        linContainer = (LinearLayout)view.findViewById(R.id.linContainer);

        // 組織
        linearLayout = (LinearLayout) view.findViewById(R.id.column_list);
        // Every later step of onCreateView reads this field.
        organization = arg.get().organization;

        // 退会ボタン表示
        btnLeaveOrganization = (Button)view.findViewById(R.id.btnLeaveOrganization);
        // The leave button is shown only when the arguments say the user has joined.
        DcViews.setVisibility(btnLeaveOrganization, arg.get().isJoined);
        btnLeaveOrganization.setOnClickListener((View v) -> {
            this.showLeaveConfirmDialog();
        });

        // 名称
        TextView organizationNameLabel = (TextView)view.findViewById(R.id.lblOrgName);
        organizationNameLabel.setText(organization.getOrganizationName());

        // 詳細情報
        linContainer = (LinearLayout)view.findViewById(R.id.linContainer);
        // The heading and the detail row go into column_list (linearLayout), not into
        // linContainer.
        TextView heading = new TextView(appContext());
        heading.setText("詳細情報");
        heading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
        heading.setPadding(10, 20, 0, 20);
        heading.setTypeface((Typeface.DEFAULT_BOLD));
        heading.setTextColor(Color.WHITE);
        heading.setBackgroundColor(Color.parseColor("#5A7BA7"));
        linearLayout.addView(heading, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //　詳細情報
        KeyValueRow  profileRow = new KeyValueRow(appContext());
        profileRow.setTxtHead("");
        profileRow.setTxtHeadVisibility(View.GONE);
        // A null or empty detail shows a fixed placeholder text instead of a blank row.
        profileRow.setTxtVal(Strings.isNullOrEmpty(organization.getDetail())? "詳細情報なし":organization.getDetail());
        linearLayout.addView(profileRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 画像
        if (organization.hasImage()) {
            // The decoded bitmap is captured by the layout listener below, which reads its width
            // and height.
            Bitmap orgImg = organization.getImageDataAsBitmap();

            ImageView iv = new ImageView(appContext());
            iv.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lparams
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10);
            // Margins are 30 dp on the left and right and 10 dp on the top and bottom, converted
            // to pixels for the current screen density.
            lparams.setMargins(
                    (int)DcViews.convertDp2Px(30f, appContext()),
                    (int)DcViews.convertDp2Px(10f, appContext()),
                    (int)DcViews.convertDp2Px(30f, appContext()),
                    (int)DcViews.convertDp2Px(10f, appContext())
            );
            iv.setLayoutParams(lparams);
            iv.setImageBitmap(orgImg);
            LinearLayout orgImgArea = (LinearLayout)view.findViewById(R.id.orgImageArea);
            orgImgArea.addView(iv);

            // 画面表示時に画像サイズ（高さ）を幅にあわせて調整
            ViewTreeObserver vto = orgImgArea.getViewTreeObserver();
            // Keeps the bitmap's aspect ratio: for a 600x300 bitmap and a 900 px wide view, height
            // becomes 900*300/600 = 450. The listener runs on each layout pass until the view is
            // destroyed; the params are set only when the height changes, as setting them asks for
            // another pass. A bitmap width of 0 would divide by zero.
            imageLayoutListener = () -> {
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                int height = iv.getWidth() * orgImg.getHeight() / orgImg.getWidth();
                if (params.height == height) return;
                params.height = height;
                iv.setLayoutParams(params);
            };
            // Kept in imageLayoutListener, so onDestroyView can remove the same listener object.
            vto.addOnGlobalLayoutListener(imageLayoutListener);
        }

        return view;
    }

    /**
     * Non-null only while a view that shows an image exists.
     */
    private ViewTreeObserver.OnGlobalLayoutListener imageLayoutListener;

    @Override
    public void onDestroyView() {
        if (imageLayoutListener != null) {
            // The listener moved to the window's observer when the image area was attached.
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(imageLayoutListener);
            // Cleared so that a second onDestroyView call, or a new view without an image, does
            // not try to remove the listener again.
            imageLayoutListener = null;
        }
        super.onDestroyView();
    }

    private Button btnLeaveOrganization;

    private LinearLayout linearLayout;

    /**
     * 組織ユーザ削除
     */
    public void showLeaveConfirmDialog() {
        // Nothing is sent until the user confirms; Cancel only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.action_leave_organization)
                .setMessage(R.string.message_leave_organization)
                .setPositiveButton("OK", (DialogInterface dialog, int which) -> {
                    // The progress indicator appears as the request starts; onRespondLeaveResult
                    // hides it.
                    DcViews.showProgress(progressBar, btnLeaveOrganization);
                    // The answer is handled by onRespondLeaveResult when an
                    // OrganizationLeaveApiEvent arrives.
                    useCase.leaveOrganization(organization.getOrganizationId());
                })
                .setNegativeButton("キャンセル", null)
                .create()
                .show();
    }

    /**
     * Delivered on the main thread, so the view and activity calls below are made on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRespondLeaveResult(OrganizationLeaveApiEvent event) {

        // Progress is hidden before validation, so the button comes back even when the result is
        // rejected.
        DcViews.hideProgress(progressBar, btnLeaveOrganization);

        // When isValidApiEvent returns false, the fragment stays open with nothing more done here.
        if (!this.isValidApiEvent(event)) {
            return;
        } else {
            // On success, the toast is shown first and then the host activity closes, which also
            // ends this fragment.
            DcViews.showToast(getActivity(), "退団しました");
            getActivity().finish();
        }
    }
}
