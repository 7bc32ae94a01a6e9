/*
 * Binds Event entities to recycled row_event views. For each position it fills the name, the first
 * image or a fallback drawable, up to three title/value text pairs and a location-sharing icon,
 * then wires the four row buttons to caller-supplied callbacks. Sharing state comes from
 * IEventService and the GPS switch from GlobalProperties, both injected at the end of the
 * constructor. The visibility flags and callbacks are read at bind time, so changes show only
 * after the list is rebound.
 */
package jp.ne.torletor.roller.content.event.list;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;

import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.EventImage;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.utility.DcViews;

public class EventListAdapter extends ArrayAdapter<Event> {
    @Inject
    IEventService sEvent;
    @Inject
    GlobalProperties globalProperties;

    Consumer<Event> onClickDetailButton;
    /**
     * Default to no-ops so a tap before the matching setter is called does nothing.
     */
    Consumer<Event> onClickLocationButton = (Event e) -> {};
    Consumer<Event> onClickMapButton = (Event e) -> {};
    Consumer<Event> onClickChatButton = (Event e) -> {};
    private LayoutInflater inflater;
    /**
     * The same list object handed to ArrayAdapter, so getView reads entries in the order and count
     * the adapter reports.
     */
    private List<Event> events;
    private boolean isVisibleEventImage = true;
    private boolean isVisibleEventText = true;

    public EventListAdapter(@NonNull Context context, int resource,
                            @NonNull List<Event> objects, Consumer<Event> onClickDetailButton) {
        super(context, resource, objects);
        events = objects;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onClickDetailButton = onClickDetailButton;
        // Injection runs before any binding can happen; getView relies on sEvent and
        // globalProperties being set.
        RollerApplication.appComponent().inject(this);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 独自レイアウトの指定
        View row = (convertView != null) ? convertView : inflater.inflate(R.layout.row_event, parent, false);

        // イベントデータの取得
        Event event = events.get(position);
        // A null entry returns the row without binding anything.
        if (event == null) {
            return row;
        }

        // カード
        CardView cardView = (CardView)row.findViewById(R.id.cardView);
        // Hook for subclasses; the base leaves the card as inflated.
        onCardViewConfigure(cardView);

        // イベント基本部分
        View content = row.findViewById(R.id.base_content);
        View cardContent = row.findViewById(R.id.cardContent);

        // 画像
        ImageView imageView = (ImageView)row.findViewById(R.id.imgImage);

        // イベント情報
        TextView nameContent = (TextView)row.findViewById(R.id.txtName);
        TextView tvDetail = (TextView)row.findViewById(R.id.txtDetail);

        // タイトルテキスト設定
        nameContent.setText(event.getName());
        // Expects a non-null list; only the first image is shown, decoded to a bitmap on each
        // bind.
        List<EventImage> images = event.getImages();

        // 空の時はデフォルト画像で表示する
        if (!images.isEmpty()) {
            imageView.setImageBitmap(images.get(0).getImageDataAsBitmap());
        } else {
            Drawable noImage = getContext().getResources().getDrawable(R.drawable.no_image);
            imageView.setImageDrawable(noImage);
        }
        DcViews.setVisibility(row.findViewById(R.id.areaImage), isVisibleEventImage);

        // 詳細内容
        LinearLayout areaDetailTexts = (LinearLayout)row.findViewById(R.id.areaDetailTexts);
        // Clears detail lines from the row's previous binding; without this a recycled row would
        // keep adding lines.
        areaDetailTexts.removeAllViews();

        // Texts with a null value are dropped before the limit, so up to three valued texts each
        // become two lines, a bold title then the value indented by a full-width space. For texts
        // A=x, B=null, C=y, D=z the area gets A, x, C, y, D, z: six lines.
        Stream.of(event.getTexts())
                .filter(t -> t.getValue() != null)
                .limit(3)
                .flatMap(t -> {
                    return Stream.of(
                        Pair.create(true, t.getTitle()),
                        Pair.<Boolean, String> create(false, "　" + t.getValue()));
                })
                .forEach(titleAndValue -> {
                    TextView detail = new TextView(getContext());
                    detail.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (titleAndValue.first) {
                        detail.setTypeface(detail.getTypeface(), Typeface.BOLD);
                    }
                    // Each line is held to one line and ends in an ellipsis when too long.
                    detail.setLines(1);
                    detail.setEllipsize(TextUtils.TruncateAt.END);
                    detail.setText(titleAndValue.second);
                    detail.requestLayout();
                    areaDetailTexts.addView(detail);
                });

        tvDetail.setText("");

        AppCompatImageButton btnLocationSwitch = (AppCompatImageButton)row.findViewById(R.id.icShareLocationState);
        AppCompatImageButton btnMap = (AppCompatImageButton)row.findViewById(R.id.icMap);
        AppCompatImageButton btnChat = (AppCompatImageButton)row.findViewById(R.id.icChat);
        AppCompatImageButton btnInfo = (AppCompatImageButton)row.findViewById(R.id.icInfo);
        // An event counts as shared when IEventService holds it by id; shared events show a green
        // or red icon by the global GPS switch, others the plain icon.
        boolean isShareingEvent = sEvent.getEvent(event.getEventId()) != null;
        if (isShareingEvent){
            if (globalProperties.getIsGpsSwitch()) {
                btnLocationSwitch.setImageResource(R.drawable.icon_location_green);
            } else {
                btnLocationSwitch.setImageResource(R.drawable.icon_location_red);
            }
        } else {
            btnLocationSwitch.setImageResource(R.drawable.icon_location);
        }
        btnLocationSwitch.requestLayout();

        // もし共有していないなら、マップとチャットに関しては、なくすしかない
        DcViews.setVisibility(btnChat, isShareingEvent);
        DcViews.setVisibility(btnMap, isShareingEvent);

        // Listeners are set on every bind so a recycled row's buttons capture this position's
        // event rather than the one it showed before.
        btnInfo.setOnClickListener((v) -> onClickDetailButton.accept(event));
        btnChat.setOnClickListener((v) -> onClickChatButton.accept(event));
        btnMap.setOnClickListener((v) -> onClickMapButton.accept(event));
        btnLocationSwitch.setOnClickListener((v) -> onClickLocationButton.accept(event));
        DcViews.setVisibility(areaDetailTexts, isVisibleEventText);

        return row;
    }

    public boolean isVisibleEventImage() {
        return isVisibleEventImage;
    }

    /**
     * Takes effect on the next bind; it does not rebind by itself.
     */
    public void setVisibleEventImage(boolean visibleEventImage) {
        isVisibleEventImage = visibleEventImage;
    }

    public boolean isVisibleEventText() {
        return isVisibleEventText;
    }

    public void setVisibleEventText(boolean visibleEventText) {
        isVisibleEventText = visibleEventText;
    }

    public Consumer<Event> getOnClickDetailButton() {
        return onClickDetailButton;
    }

    public void setOnClickDetailButton(Consumer<Event> onClickDetailButton) {
        this.onClickDetailButton = onClickDetailButton;
    }

    public Consumer<Event> getOnClickLocationButton() {
        return onClickLocationButton;
    }

    public void setOnClickLocationButton(Consumer<Event> onClickLocationButton) {
        this.onClickLocationButton = onClickLocationButton;
    }

    public Consumer<Event> getOnClickMapButton() {
        return onClickMapButton;
    }

    public void setOnClickMapButton(Consumer<Event> onClickMapButton) {
        this.onClickMapButton = onClickMapButton;
    }

    public Consumer<Event> getOnClickChatButton() {
        return onClickChatButton;
    }

    public void setOnClickChatButton(Consumer<Event> onClickChatButton) {
        this.onClickChatButton = onClickChatButton;
    }

    // カードビューの見た目をカスタマイズする
    protected void onCardViewConfigure(CardView cardView){
        // DO NOTHING
    }
}
