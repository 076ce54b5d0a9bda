package com.p4b.sruwj.v6b.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;

/**
 * Small helpers of the app's own code.
 */
public class CommonUtil {

    /**
     * Reports the tense-city flag once the online params are loaded.
     */
    public interface OnlineParamsCallback {
        void onResult(boolean tenseCity);
    }

    /**
     * The largest GL texture size, read from a throwaway EGL14 context; 0 when unknown.
     */
    public static int getMaxTextureSize() {
        try {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (display == null || display == EGL14.EGL_NO_DISPLAY) return 0;
            int[] version = new int[2];
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) return 0;
            int[] configAttribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            if (!EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
                EGL14.eglTerminate(display);
                return 0;
            }
            int[] surfaceAttribs = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttribs, 0);
            int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
            int[] maxSize = new int[1];
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
            return maxSize[0];
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Same as getMaxTextureSize(), for callers below Android N.
     */
    public static int getMaxTextureSizeBelowN() {
        return getMaxTextureSize();
    }

    /**
     * A copy of bitmap scaled to w x h.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * Loads the online params (BFYConfig reads them from its settings file) and reports
     * the tense-city flag on the main looper.
     */
    public static void loadOnlineParams(OnlineParamsCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(BFYConfig.getTenseCity()));
    }

    /**
     * Whether the splash ad runs: the ad state is on and the user is not VIP.
     */
    public static boolean isShowSplashAd() {
        return BFYMethod.isShowAdState() && !VipHelper.isVip();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
