package jp.ne.torletor.roller.content.map;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.google.android.gms.maps.model.Circle;

/**
 * Fade-out listener for a map circle; the animated value is used directly as the alpha, and the
 * circle is removed when it reaches 0.
 */
class MapFragment$15 implements ValueAnimator.AnimatorUpdateListener {
    final MapFragment mapFragment;

    // 円オブジェクト
    final Circle circle;

    // 塗りつぶし色RGB
    int fillColor;
    int fillR;
    int fillG;
    int fillB;
    // 縁色RGB
    int stColor;
    int stR;
    int stG;
    int stB;

    /**
     * Only the RGB parts of the current colours are kept, so each update replaces the alpha and
     * leaves the hue unchanged.
     */
    MapFragment$15 (MapFragment mapFragment, Circle cir) {
        this.mapFragment = mapFragment;
        this.circle = cir;

        // 現在の円に設定されている色をそのまま引き継いで初期化する
        fillColor = circle.getFillColor();
        fillR = Color.red(fillColor);
        fillG = Color.green(fillColor);
        fillB = Color.blue(fillColor);
        stColor = circle.getStrokeColor();
        stR = Color.red(stColor);
        stG = Color.green(stColor);
        stB = Color.blue(stColor);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast assumes the animator was built with int values.
        int value = (int) animation.getAnimatedValue();

        circle.setFillColor(Color.argb(value, fillR, fillG, fillB));
        // 縁色は塗りつぶしより不透明度を高くする
        circle.setStrokeColor(Color.argb(value * 10 / 4, stR, stG, stB));

        // アニメーション終了時（もう透明になったので下のレイヤーにも描画プロセスを通さなくてよい）
        if (value == 0) {
            // 非表示にしてから削除する
            circle.setVisible(false);
            // Removal happens only on an exact 0, so the animation must end precisely there or the
            // circle stays on the map.
            circle.remove();
        }
    }
}
