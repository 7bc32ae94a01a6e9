/*
 * Pairs each azimuth with its arrow image bytes. The azimuth is kept as its enum name string and
 * turned back into Constants.Azimuth when read.
 */
package jp.ne.torletor.roller.api.message.image;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import jp.ne.torletor.roller.define.Constants;

/**
 * <pre>
 * 地図向きの名前と画像の組
 * </pre>
 */
public class AzimuthArrowImagesResponse implements Serializable {
	List<AzimuthArrowImagePair> images = Lists.newArrayList();
	
	public List<AzimuthArrowImagePair> getImages() {
		return images;
	}

	public void setImages(List<AzimuthArrowImagePair> images) {
		this.images = images;
	}


	public static class AzimuthArrowImagePair implements Serializable{
		String azimuth;
		
		byte[] image;

		/**
		 * Constants.Azimuth.valueOf throws IllegalArgumentException if the stored name matches no
		 * constant, and NullPointerException if no azimuth was set.
		 */
		public Constants.Azimuth getAzimuth() {
			return Constants.Azimuth.valueOf(this.azimuth);
		}

		/**
		 * Stores azimuth.name(), so passing null throws NullPointerException here.
		 */
		public void setAzimuth(Constants.Azimuth azimuth) {
			this.azimuth = azimuth.name();
		}

		public byte[] getImage() {
			return image;
		}

		public void setImage(byte[] image) {
			this.image = image;
		}
	}
	
}
