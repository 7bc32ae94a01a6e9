/*
 * Stand-in for com.zhihu.matisse.engine.impl.PicassoEngine (Matisse image picker), which is not
 * served here. Matisse's own picker screen loads its thumbnails with it; the system picker that
 * the stand-in starts draws its own, so no member of it is called.
 */
package com.zhihu.matisse.engine.impl;

public class PicassoEngine {

    public PicassoEngine() {
    }
}
