package jp.ne.torletor.roller.api.message.location;

import jp.ne.torletor.roller.api.message.Position;

/**
 * 位置情報テキスト
 */
public class LocationTextInfo {

	/** 投稿位置情報テキスト内容 */
	private String locationText;

    /** テキストに関連する SEQ番号  */
    private Integer seqNo;

    /** テキストに関連する 位置情報 */
    private Position position;

    /** 投稿文字列(編集前) */
    private String text;

    /** 投稿文字列(編集後) */
    private String textDetail;

    /** 半径距離 */
    private Double radialDistance;

	/**
	 * @return the locationText
	 */
	public String getLocationText() {
		// Position text as posted, kept apart from text and textDetail.
		return locationText;
	}

	/**
	 * @param locationText the locationText to set
	 */
	public void setLocationText(final String locationText) {
		this.locationText = locationText;
	}

	/**
	 * @return the seqNo
	 */
	public Integer getSeqNo() {
		// SEQ number of the location the text is linked to.
		return seqNo;
	}

	/**
	 * @param seqNo the seqNo to set
	 */
	public void setSeqNo(final Integer seqNo) {
		this.seqNo = seqNo;
	}

	/**
	 * @return the position
	 */
	public Position getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(final Position position) {
		this.position = position;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		// Posted string before editing; textDetail holds the edited form.
		return text;
	}

	/**
	 * @param text the text to set
	 */
	public void setText(final String text) {
		this.text = text;
	}

	/**
	 * @return the textDetail
	 */
	public String getTextDetail() {
		// Edited form of text; both may be set at the same time.
		return textDetail;
	}

	/**
	 * @param textDetail the textDetail to set
	 */
	public void setTextDetail(final String textDetail) {
		this.textDetail = textDetail;
	}

	/**
	 * @return the radialDistance
	 */
	public Double getRadialDistance() {
		// Boxed Double, so an absent distance stays null rather than 0.0.
		return radialDistance;
	}

	/**
	 * @param radialDistance the radialDistance to set
	 */
	public void setRadialDistance(final Double radialDistance) {
		this.radialDistance = radialDistance;
	}

}
