/*
 * Gathers int ids as public constants: three literal values and six copied from fields of R.anim.
 */
package com.milevo.toastcamui;

/**
 * Animation Identifiers.
 */
public final class AnimIds {
    public static final int attrFirst = 2130772009;
    public static final int attrSecond = 2130772017;
    public static final int attrThird = 2130772020;

    public static final int enter = R.anim.audio_chat_enter;
    public static final int exit = R.anim.audio_chat_exit;
    /**
     * stay and hold are both set from R.anim.anim_hold, so the two names always carry the same
     * value.
     */
    public static final int stay = R.anim.anim_hold;
    public static final int hold = R.anim.anim_hold;
    public static final int slideIn = R.anim.anim_slide_in;
    public static final int slideOut = R.anim.anim_slide_out;
}
