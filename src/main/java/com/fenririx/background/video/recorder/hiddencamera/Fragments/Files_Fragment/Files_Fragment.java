/*
 * Shows the fragment_files_ layout with no code of its own; the superclass constructor inflates
 * it.
 */
package com.fenririx.background.video.recorder.hiddencamera.Fragments.Files_Fragment;

import androidx.fragment.app.Fragment;

import com.fenririx.background.video.recorder.hiddencamera.R;

public class Files_Fragment extends Fragment {

    public Files_Fragment() {
        super(R.layout.fragment_files_);
    }
}
