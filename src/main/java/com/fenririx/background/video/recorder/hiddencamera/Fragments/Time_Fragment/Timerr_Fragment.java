/*
 * Shows the fragment_timerr_ layout with no code of its own; the superclass constructor inflates
 * it.
 */
package com.fenririx.background.video.recorder.hiddencamera.Fragments.Time_Fragment;

import androidx.fragment.app.Fragment;

import com.fenririx.background.video.recorder.hiddencamera.R;

public class Timerr_Fragment extends Fragment {

    public Timerr_Fragment() {
        super(R.layout.fragment_timerr_);
    }
}
