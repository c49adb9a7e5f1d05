// Stand-in for Microsoft Clarity's session analytics, which is not served here: it records and
// sends nothing, so initialize starts nothing.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {

    public static void initialize(Context context, ClarityConfig config) {
    }
}
