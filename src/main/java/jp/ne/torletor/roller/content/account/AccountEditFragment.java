/*
 * Lets the user change the mail address, name and color of the current account, and saves the
 * change through the account use case. The form is filled from the use case's current UserAccount.
 * Text watchers keep a ValidationManager's two flags in step with the fields, and the save button
 * is enabled only while both flags are true. A click sends the values to updateUserAccount, and
 * the outcome arrives later as an AccountUpdateApiEvent on the event bus, which the fragment joins
 * in onCreate and leaves in onDestroy. On success it fetches chat and arrow images for the
 * account's color, stores the account and the arrows, and closes the activity.
 */
package jp.ne.torletor.roller.content.account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.event.AccountUpdateApiEvent;
import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.interfaces.account.IAccountEditUseCase;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.utility.DcColors;
import jp.ne.torletor.roller.utility.DcValidations;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.ColorPickerDialogFragment;
import jp.ne.torletor.roller.widget.CustomInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountEditFragment extends BaseFragment {

    /**
     * Supplies the account shown in the form and performs the update; getUserAccount is read again
     * after a successful update to get the color the images are fetched for.
     */
    @Inject
    IAccountEditUseCase accountEditUseCase;

    @Inject
    RollerEventBus eventBus;

    /**
     * Fetches chat and arrow images for a color and saves the arrow images; used only once an
     * update result has passed the error checks.
     */
    @Inject
    IImageService sImage;

    /**
     * Request code given to the color picker through setTargetFragment and matched in
     * onActivityResult.
     */
    private static final int COLOR_PICKER_CODE = 0;
    /**
     * Created fresh in initControl, so each new view starts with both fields counted as valid.
     */
    private ValidationManager validationManager;
    private Button btnAccountEdit;

    private CustomInputView viewEditMail;
    private CustomInputView viewEditName;
    private View viewEditColor;

    public static AccountEditFragment newInstance() {
        return new AccountEditFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_nav_account_edit));

        // The guard keeps the same instance from being registered twice if onCreate runs again
        // while it is still registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_edit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initControl(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the register in onCreate, so update results reach the fragment for its whole
        // lifetime, not just while its view exists.
        eventBus.unregister(this);
    }

    private void initControl(View v) {

        validationManager = new ValidationManager();

        // This account only prefills the form; its color string is parsed into the swatch
        // background below.
        UserAccount user = accountEditUseCase.getUserAccount();

        viewEditMail = v.findViewById(R.id.view_edit_mail_address);
        viewEditMail.setTitle(getString(R.string.account_register_lbl_mail));
        viewEditMail.setHint(getString(R.string.account_register_hint_mail));
        viewEditMail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The prefilled text is set before the watcher is attached, so it is not validated; with
        // both flags starting true, the button stays enabled until the user edits a field.
        viewEditMail.getEditText().setText(user.getMailAddress());
        viewEditMail.addTextChangedListener(new CustomTextWatcher(viewEditMail.getEditText()));

        viewEditName = v.findViewById(R.id.view_edit_name);
        viewEditName.setTitle(getString(R.string.account_register_lbl_name));
        viewEditName.setHint(getString(R.string.account_register_hint_name));
        viewEditName.setInputType(InputType.TYPE_CLASS_TEXT);
        viewEditName.getEditText().setText(user.getUserName());
        viewEditName.addTextChangedListener(new CustomTextWatcher(viewEditName.getEditText()));

        btnAccountEdit =  v.findViewById(R.id.btn_account_edit);
        setEnabledBtnEdit(true);
        // viewEditColor is assigned only after this listener is set, which works because the
        // lambda reads the field when clicked, not when created.
        btnAccountEdit.setOnClickListener(view -> {

            showProgressDialog();

            // setBackgroundColor gives the swatch a ColorDrawable background, so this cast holds;
            // its int color is turned into the string form the use case takes.
            String color = DcColors.intToString(((ColorDrawable) viewEditColor.getBackground()).getColor());
            // Nothing is returned here; the result comes back as an AccountUpdateApiEvent, and
            // onAuthAccountEvent hides the progress dialog on each of its outcomes.
            accountEditUseCase.updateUserAccount(viewEditMail.getStringValue(), viewEditName.getStringValue(), color);
        });

        viewEditColor = v.findViewById(R.id.view_edit_selected_color);
        viewEditColor.setBackgroundColor(DcColors.StringToInt(user.getColor()));
        viewEditColor.setOnClickListener(view -> {

            ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
            // The current swatch color goes under the "COLOR" key so that the picker opens on it.
            int colorPickerValue = ((ColorDrawable) viewEditColor.getBackground()).getColor();

            Bundle args = new Bundle();
            args.putInt("COLOR", colorPickerValue);
            picker.setArguments(args);
            // The picker reports back through this fragment's onActivityResult with
            // COLOR_PICKER_CODE.
            picker.setTargetFragment(AccountEditFragment.this, COLOR_PICKER_CODE);
            picker.show(getActivity().getSupportFragmentManager(), "");
        });

        ImageView imgRandomColor = v.findViewById(R.id.img_edit_color_random);
        imgRandomColor.setOnClickListener(view -> {
            // The random code goes through the same string-to-int conversion used for the stored
            // color, so it survives being saved as a string.
            viewEditColor.setBackgroundColor(DcColors.StringToInt(DcColors.getRandomColorCode()));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case COLOR_PICKER_CODE :

                // A returned 0 is treated as no choice and leaves the swatch unchanged, so a
                // picked value of exactly 0 (fully transparent black) cannot be told apart from no
                // pick.
                int value = data.getIntExtra("COLOR", 0);
                if (value != 0) {
                    viewEditColor.setBackgroundColor(value);
                }

                break;
        }
    }

    /**
     * Runs on the main thread, so the Handler created below is bound to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthAccountEvent(AccountUpdateApiEvent event) {

        // An event that fails the base-class check only hides the progress dialog and shows no
        // message.
        if (!isValidApiEvent(event)) {

            hideProgressDialog();
            return;
        }

        // ERROR and DUPLICATE_MAIL_ADDRESS stop with an error dialog; any other result is taken as
        // success and goes on to the image fetches.
        if (event.getResponseBody().getUpdateResult() == Constants.AccountResult.ERROR) {

            hideProgressDialog();
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_fail_update_account));
            return;
        }
        else if (event.getResponseBody().getUpdateResult() == Constants.AccountResult.DUPLICATE_MAIL_ADDRESS) {

            hideProgressDialog();
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_duplicate_mail_address));
            return;
        }

        // Read again from the use case rather than taken from the form; its color drives both
        // image fetches.
        final UserAccount userAccount = accountEditUseCase.getUserAccount();

        // The chat image fetch takes no callback here, so its outcome does not affect the steps
        // below.
        sImage.fetchChatImage(userAccount.getColor());

        // Posting the callback bodies through this handler runs them on the main thread, whatever
        // thread Retrofit calls back on.
        final Handler handler = new Handler();
        sImage.fetchArrowImage(userAccount.getColor(), new Callback<AzimuthArrowImagesResponse>() {

            @Override
            public void onResponse(@NonNull Call<AzimuthArrowImagesResponse> call, @NonNull Response<AzimuthArrowImagesResponse> response) {

                handler.post(() -> {

                    hideProgressDialog();

                    if (response.isSuccessful()) {

                        // The account becomes the global one only after the arrow images were
                        // fetched successfully; a non-success response leaves the global account
                        // as it was.
                        globalProperties().setAccount(userAccount);
                        // A screen left meanwhile (e.g. recreated) shows nothing; the data is kept.
                        if (isAdded()) DcViews.showToast(getActivity(), getString(R.string.account_edit_success));

                        List<ArrowImageData> arrows = ArrowImageData.fromResMessages(response.body());
                        sImage.saveArrowImage(arrows);

                        // finish closes the whole hosting activity, not just this fragment.
                        if (isAdded()) getActivity().finish();
                    }
                    else if (isAdded()) {

                        // A response outside the 2xx range shows the same failure message as a
                        // rejected update, even though the account update itself was accepted.
                        DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_fail_update_account));
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<AzimuthArrowImagesResponse> call, @NonNull Throwable t) {

                // Called when no HTTP response was obtained or it could not be processed; handled
                // like a non-success response.
                handler.post(() -> {

                    hideProgressDialog();
                    if (isAdded()) DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_fail_update_account));
                });
            }
        });
    }

    /**
     * Dims the button to half opacity when it is disabled, so the state can be seen as well as
     * enforced.
     */
    private void setEnabledBtnEdit(boolean isEnabled) {

        if (isEnabled) {
            btnAccountEdit.setAlpha(1.0F);
            btnAccountEdit.setEnabled(true);
        }
        else {
            btnAccountEdit.setAlpha(0.5F);
            btnAccountEdit.setEnabled(false);
        }
    }

    /**
     * Shared by both fields; each instance keeps its EditText, and afterTextChanged compares it by
     * identity to choose the mail rules or the name rules.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText editText;

        public CustomTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            if (editText == viewEditMail.getEditText()) {

                if (TextUtils.isEmpty(editable)) {

                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorMail(false);
                }
                else if (!DcValidations.isMailAddress(editText.getText().toString())) {

                    editText.setError(getString(R.string.error_format_mail_address));
                    validationManager.setNotErrorMail(false);
                }
                else {

                    editText.setError(null);
                    validationManager.setNotErrorMail(true);
                }
            }

            if (editText == viewEditName.getEditText()) {

                if (TextUtils.isEmpty(editable)) {

                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorName(false);
                }
                else {

                    editText.setError(null);
                    validationManager.setNotErrorName(true);
                }
            }

            // Recomputed after every edit from both flags, so fixing one field does not enable the
            // button while the other is still invalid; for example, clearing the name (name false)
            // and then entering a valid mail (mail true) leaves the button disabled.
            if (validationManager.isNotErrorAll()) {

                setEnabledBtnEdit(true);
            }
            else {

                setEnabledBtnEdit(false);
            }
        }
    }

    /**
     * Holds the last validation result for each field; both start true, which matches the
     * prefilled values being accepted without a check.
     */
    private static class ValidationManager {

        private boolean isNotErrorMail;
        private boolean isNotErrorName;

        public ValidationManager() {

            isNotErrorMail = true;
            isNotErrorName = true;
        }

        public boolean isNotErrorAll() {

            return isNotErrorMail && isNotErrorName;
        }

        public boolean isNotErrorMail() {
            return isNotErrorMail;
        }

        public void setNotErrorMail(boolean notErrorMail) {
            isNotErrorMail = notErrorMail;
        }

        public boolean isNotErrorName() {
            return isNotErrorName;
        }

        public void setNotErrorName(boolean notErrorName) {
            isNotErrorName = notErrorName;
        }
    }
}
