/*
 * Read-only contract for a located message or image entry: author, creation time, optional
 * coordinates and an attached image.
 */
package jp.ne.torletor.roller.db.entity;

import java.io.Serializable;
import java.util.Date;

public interface ILocatableInformation extends Serializable {
    public String getMessage();

    public boolean isImage();

    public int getUserId();

    public Date getCreateDate();

    public Double getLatitude();

    public Double getLongitude();

    public ILocatableInformationImage getImage();
}
