/*
 * Holds a road-snapping result: snapped points, each with a latitude/longitude pair, the index of
 * the input point it came from and a place id, plus a warning message.
 */
package jp.ne.torletor.roller.api.message.google;

import java.io.Serializable;
import java.util.List;

public class ResultSnap implements Serializable{
	public List<SnappedPoint> snappedPoints;
	public String warningMessage;
	
	public class SnappedPoint implements Serializable{
		public SnapLocation location;
		public Integer originalIndex;
		public String placeId;
		
	}
	
	public class SnapLocation implements Serializable{
		public Double latitude;
		public Double longitude;
	}
}
