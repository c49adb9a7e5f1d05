/*
 * Shows the fragment_record_ layout with no code of its own; the superclass constructor inflates
 * it.
 */
package com.fenririx.background.video.recorder.hiddencamera.Fragments.Record_Fragment;

import androidx.fragment.app.Fragment;

import com.fenririx.background.video.recorder.hiddencamera.R;

public class Record_Fragment extends Fragment {

    public Record_Fragment() {
        super(R.layout.fragment_record_);
    }
}
