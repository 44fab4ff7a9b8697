// Stand-in for the StartApp SDK's ad (no ad service here), as its display listener receives it.
package com.startapp.android.publish.adsCommon;

public class a_2 {
}
