/*
 * Shows a list of memos, one row per memo, with the posting time, the text, a location button when
 * the memo has a location, and an attached image when there is one. Image data comes from the
 * memo's cached MemoImage when it has bytes. Otherwise the adapter queues an API request, saves
 * the result through the memo service and then shows it, but only if the row still shows the same
 * memo. Rows are reused: before a reused row is rebound, the bitmap of the memo it showed before
 * is recycled on a background task. One click listener, supplied by the caller, serves the
 * location button, the row body and the image.
 */
package jp.ne.torletor.roller.content.memo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.QueueingRequestManager;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.message.memo.MemoImageReqMessage;
import jp.ne.torletor.roller.api.message.memo.MemoImageResMessage;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.MemoImage;
import jp.ne.torletor.roller.service.interfaces.IMemoService;
import jp.ne.torletor.roller.utility.DcAsyncs;
import jp.ne.torletor.roller.utility.DcViews;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemoAdapter extends ArrayAdapter<Memo> {
    /**
     * These three fields are set by RollerApplication.appComponent().inject in the constructor,
     * and getView relies on them only for image memos that must be fetched.
     */
    @Inject
    GlobalProperties globalProperties;
    @Inject
    IMemoService sMemo;
    @Inject
    RollerApiService apiService;

    /**
     * Holds the same list passed to ArrayAdapter, so getView reads the list the caller supplied.
     */
    private final List<Memo> memoItems;
    private LayoutInflater inflater;
    private View.OnClickListener memoItemClickListener;

    /**
     * Public so the owner can reach the queue holding pending image requests; getView only
     * enqueues requests here and does not run them directly.
     */
    public final QueueingRequestManager<MemoImageResMessage> imageFetchManager = new QueueingRequestManager<>();

    public MemoAdapter(Context context, int layout, List<Memo> items, View.OnClickListener memoItemClickListener) {
        super(context, layout, items);

        // Must run before any getView call, because the network path uses globalProperties,
        // apiService and sMemo.
        RollerApplication.appComponent().inject(this);

        this.memoItems = items;
        this.memoItemClickListener = memoItemClickListener;
        // This is a process-wide AppCompat switch, so constructing any MemoAdapter turns it on for
        // the whole app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The itemHolder tag still names the memo the row showed before reuse; a freshly inflated row
     * has no tag and is skipped. Only image memos are handled, and the ImageView's drawable is
     * assumed to be a BitmapDrawable.
     */
    private void recycleOldItem(View rowView) {
        // 不要になったイメージのビットマップを破棄
        Memo memo = (Memo)rowView.findViewById(R.id.itemHolder).getTag();
        if (memo != null && memo.isImage()) {
            Drawable tmpDrawable = ((ImageView)rowView.findViewById(R.id.memoImage)).getDrawable();
            if (tmpDrawable != null) {
                Bitmap bitmap = ((BitmapDrawable)tmpDrawable).getBitmap();
                if (bitmap != null) {
                    // The bitmap is recycled on a background task via DcAsyncs rather than on the
                    // calling thread.
                    DcAsyncs.executeAsync(() -> {
                        bitmap.recycle();
                    });
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        if (rowView == null) {
            // if it's not recycled, initialize some attributes
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_memo, parent, false);
        } else {
            // Old bitmaps are released only for reused rows; a freshly inflated row has nothing to
            // release.
            recycleOldItem(rowView);
        }

        final Memo memo = memoItems.get(position);

        // A null entry returns the row without rebinding any of its views.
        if (null == memo) {
            return rowView;
        }
        Logger.d(memo.getMessage());

        // This tag records which memo the row currently shows; recycleOldItem and the network
        // callback read it to tell whether the row has been reused since.
        rowView.findViewById(R.id.itemHolder).setTag(memo);

        final LinearLayout linMain = (LinearLayout) rowView.findViewById(R.id.linMain);
        final TextView txtTime = (TextView) rowView.findViewById(R.id.txtTime);
        final TextView txtMemoMsg = (TextView) rowView.findViewById(R.id.txtMemoMsg);
        final AppCompatImageButton btnToLocation = (AppCompatImageButton) rowView.findViewById(R.id.btnToLocation);
        final ImageView memoImage = (ImageView) rowView.findViewById(R.id.memoImage);
        memoImage.setTag(memo);
        final ProgressBar memoImageLoader = (ProgressBar) rowView.findViewById(R.id.memoImageLoader);

        // A new formatter is built on every call and uses the default locale and time zone.
        txtTime.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(memo.getPostedDate()));
        txtMemoMsg.setText(memo.getMessage());

        // ロケーション表示ボタン
        if (memo.hasLocation()) {
            btnToLocation.setVisibility(View.VISIBLE);
            // The tag lets the shared listener tell which memo's location was requested.
            btnToLocation.setTag(memo);
            btnToLocation.setOnClickListener(memoItemClickListener);
        } else {
            // INVISIBLE keeps the button's space in the layout, and the listener is cleared so a
            // reused row cannot fire for the memo it showed before.
            btnToLocation.setVisibility(View.INVISIBLE);
            btnToLocation.setOnClickListener(null);
        }
        // メモクリックのアクションもセットする
        linMain.setOnClickListener(memoItemClickListener);

        // rowView is reassigned above, so the anonymous callback needs this separate final copy of
        // it.
        final View finalRowView = rowView;
        // 画像添付されたメモであるかをチェックし、そうである場合は画像をロードする
        if (memo.isImage()) {
            // とりあえずキャッシュ（軽量版の画像データ）を設定する
            final MemoImage cachedImage = memo.getImage();
            // A missing cache or a zero-length byte array both count as no image and trigger a
            // network fetch; any non-empty cached data is decoded locally instead.
            if (cachedImage == null || cachedImage.getImageData().length == 0) {
                // イメージを表示する前にプログレスバーを更新
                DcViews.setVisibility(memoImageLoader, true);
                DcViews.setVisibility(memoImage, false);

                MemoImageReqMessage req = new MemoImageReqMessage();
                req.setAuthInfo(globalProperties.getAccount());
                req.setSeqNo(memo.getSeqNo());
                Call<MemoImageResMessage> call = apiService.getMemoImage(req);
                Callback<MemoImageResMessage> cb = new Callback<MemoImageResMessage>() {

                    final Memo memoTmp = memo;
                    final View viewTmp = finalRowView;

                    @Override
                    public void onResponse(Call<MemoImageResMessage> call, Response<MemoImageResMessage> response) {
                        // An unsuccessful response or an empty body is ignored silently, leaving
                        // the loader shown.
                        if (response.isSuccessful() && response.body() != null) {
                            // 表示前にデータをローカルDBに保存
                            MemoImage mi = new MemoImage();
                            mi.setSeqNo(memoTmp.getSeqNo());
                            mi.setImageData(response.body().getImage().getData());
                            mi.setMemo(memoTmp);
                            sMemo.saveUserMemoImage(mi);

                            // 表示時点で見ているメモと取得したメモが一致しているか確認
                            // リサイクルされて別のチャットの画像がロードされている場合には上書きしない
                            final Memo presenceMemo = (Memo) viewTmp.findViewById(R.id.itemHolder).getTag();
                            // The row counts as reused when the seqNo of the memo now tagged on it
                            // differs from the one requested; for example, a row requested for
                            // seqNo 7 and since rebound to seqNo 9 is left untouched.
                            if (viewTmp == null || memoTmp.getSeqNo() != presenceMemo.getSeqNo()) {
                                return;
                            }

                            final ImageView memoImage = (ImageView) viewTmp.findViewById(R.id.memoImage);
                            final ProgressBar memoImageLoader = (ProgressBar) viewTmp.findViewById(R.id.memoImageLoader);

                            // Decodes a lightweight bitmap bounded by the view's maximum width and
                            // height.
                            memoImage.setImageBitmap(mi.getImageDataAsBitmapLight(memoImage.getMaxWidth(), memoImage.getMaxHeight()));
                            // Once an image is shown, the ImageView tag changes from the Memo to
                            // the MemoImage, so the shared listener receives a different tag type
                            // depending on whether loading has finished.
                            memoImage.setTag(mi);
                            DcViews.setVisibility(memoImageLoader, false);
                            DcViews.setVisibility(memoImage, true);

                        }
                    }

                    @Override
                    public void onFailure(Call<MemoImageResMessage> call, Throwable t) {
                        Logger.e(t, "Failed fetch chat image");
                    }
                };
                // The call runs when QueueingRequestManager dispatches it, not at this point.
                imageFetchManager.enqueue(QueueingRequestManager.QueueingRequestItem.of(call, cb));
            } else {
                int width = memoImage.getMaxWidth();
                int height = memoImage.getMaxHeight();

                // Same object as cachedImage above, already known to hold non-empty data.
                final MemoImage mi = memo.getImage();
                memoImage.setImageBitmap(mi.getImageDataAsBitmapLight(width, height));
                memoImage.setTag(mi);

                // メモ画像の読み込み終了後
                DcViews.setVisibility(memoImageLoader, false);
                DcViews.setVisibility(memoImage, true);
            }
            // イメージビューが押された際のリスナをセットする
            memoImage.setOnClickListener(memoItemClickListener);
        } else {
            // Text-only memos hide both the image and its loader, so a reused row that showed an
            // image does not keep it.
            DcViews.setVisibility(memoImageLoader, false);
            DcViews.setVisibility(memoImage, false);
            DcViews.setVisibility(txtMemoMsg, true);
        }

        return rowView;
    }
}
