// Stand-in for LibVLC (org.videolan.libvlc.interfaces.IVLCVout): a plain stand-in.
package org.videolan.libvlc.interfaces;

public interface IVLCVout {
    boolean areViewsAttached();
}
