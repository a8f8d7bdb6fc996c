/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt); not the real library.
 * Only the interface: an activity says which side and design size it would be adapted by. The real
 * library's screen scaling is not part of this stand-in.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    /** true to adapt by the screen width, false by the height. */
    boolean isBaseOnWidth();

    /** The design size (dp) of the side named by isBaseOnWidth(). */
    float getSizeInDp();
}
