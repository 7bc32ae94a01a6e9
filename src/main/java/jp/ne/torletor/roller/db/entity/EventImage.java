/*
 * Stores one image of an event as raw bytes with the owning event id and a sequence number, and
 * decodes the bytes to a Bitmap only when asked. fromResMessages wraps each byte array from the
 * API response into one row each.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.collect.Lists;

import io.realm.RealmObject;

import java.util.List;

/**
 * イベント画像
 */
public class EventImage extends RealmObject {
    /**
     * Plain copy of the owner's id; neither factory here sets the event link below.
     */
    private int eventId;

    /** イベント内通し番号 */
    private int seqNo;

    private byte[] imageData;

    private Event event;

    /**
     * API 断片から情報を作成
     */
    public static List<EventImage> fromResMessages(int eventId, List<byte[]> imageDatas) {
        List<EventImage> eventImages = Lists.newArrayList();

        for (byte[] imageData : imageDatas) {
            // seqNo is fixed at 0 for every image, so it does not tell images of one event apart.
            EventImage eventImage = fromResMessage(eventId, 0, imageData);
            eventImages.add(eventImage);
        }

        return eventImages;
    }

    /**
     * API 断片から情報を作成
     */
    public static EventImage fromResMessage(int eventId, int seqNo, byte[] imageData) {
        EventImage eventImage = new EventImage();
        eventImage.setEventId(eventId);
        eventImage.setSeqNo(seqNo);
        eventImage.setImageData(imageData);
        return eventImage;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Bitmap getImageDataAsBitmap() {
        // decodeByteArray returns null for bytes it cannot decode; null imageData throws
        // NullPointerException on the length read.
        return BitmapFactory.decodeByteArray(this.getImageData(), 0,
                this.getImageData().length);
    }
}
