/*
 * Builds each row of an organization list from a row layout, reusing recycled views and filling
 * the name, image and detail text from the Organization at that position. Each row's two buttons
 * are wired to callbacks supplied by the caller. The list given to the constructor is the same
 * object the base ArrayAdapter counts and getView indexes, so a caller can change it in place and
 * then call notifyDataSetChanged. A single join-button visibility flag covers all rows and is read
 * each time a row is bound, so it should be set before the list is shown or be followed by a
 * refresh.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.util.Consumer;

import com.google.android.gms.common.util.Strings;

import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.utility.DcViews;

/**
 * Adapter class for Organization#ListView
 */
public class OrganizationListAdapter extends ArrayAdapter<Organization> {
    /**
     * This is the same list instance handed to the superclass. getView indexes it directly, so its
     * size must match what the base adapter reports as the row count.
     */
    private List<Organization> organizationInfos;
    private LayoutInflater inflater;

    /**
     * Receives the row's organization when the join button is tapped; the field below receives it
     * when the info button is tapped.
     */
    Consumer<Organization> onClickItemListener;
    Consumer<Organization> onClickInfoListener;

    public OrganizationListAdapter(
            Context context,
            int textViewResourceId,
            List<Organization> objects,
            Consumer<Organization> onClickItemListener,
            Consumer<Organization> onClickInfoListener
    ) {
        super(context, textViewResourceId, objects);
        this.organizationInfos = objects;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onClickItemListener = onClickItemListener;
        this.onClickInfoListener = onClickInfoListener;
    }

    /**
     * Applies to every row, but a change only shows on rows bound after it.
     */
    private boolean isVisibleJoinButton = true;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The row is inflated against the parent without attaching it, because ListView attaches
        // rows itself. Recycled rows skip inflation.
        if (null == convertView) {
            convertView = this.inflater.inflate(R.layout.row_organization, parent, false);
        }

        // A recycled row may have been hidden elsewhere, so its visibility is reset on each bind.
        convertView.setVisibility(View.VISIBLE);

        final Organization item = this.organizationInfos.get(position);

        // A null entry returns the row without rebinding it, so the row keeps whatever its views
        // last held.
        if (null == item) {
            return convertView;
        }

        View lnBase = convertView.findViewById(R.id.base_content);
        View lnContents = convertView.findViewById(R.id.cardContent);
        ImageView imgImage = (ImageView) convertView.findViewById(R.id.imgImage);
        TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
        TextView txtDetail = (TextView) convertView.findViewById(R.id.txtDetail);
        AppCompatImageButton btnJoin = (AppCompatImageButton) convertView.findViewById(R.id.icJoin);
        // Listeners are reassigned on every bind so that a recycled row's buttons act on the
        // current item, not on the item the row last showed.
        btnJoin.setOnClickListener(v -> this.onClickItemListener.accept(item));
        DcViews.setVisibility(btnJoin, this.isVisibleJoinButton);

        AppCompatImageButton btnInfo = (AppCompatImageButton) convertView.findViewById(R.id.icInfo);
        btnInfo.setOnClickListener(v -> this.onClickInfoListener.accept(item));

        String organizationName = item.getOrganizationName();
        // An organization whose join approval is still in the APPLYING state gets a fixed label in
        // front of its name.
        if (item.getApprovalStateAsEnum() == Constants.OrgUserJoinApprovalState.APPLYING) {
            organizationName = "申請中 " + organizationName;
        }

        txtName.setText(organizationName);

        if (item.hasImage()) {
            imgImage.setImageBitmap(item.getImageDataAsBitmap());
        } else {
            imgImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_image));
        }

        txtDetail.setText(item.getDetail());

        // The detail line is hidden when the text is empty or only whitespace.
        DcViews.setVisibility(txtDetail, !Strings.isEmptyOrWhitespace(item.getDetail()));

        return convertView;
    }

    public boolean isVisibleJoinButton() {
        return isVisibleJoinButton;
    }

    public void setVisibleJoinButton(boolean visibleJoinButton) {
        isVisibleJoinButton = visibleJoinButton;
    }
}
