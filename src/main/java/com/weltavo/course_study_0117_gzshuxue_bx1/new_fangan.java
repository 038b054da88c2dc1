/*
 * Shows the new_fangan layout and does nothing more; no listeners or state are set up.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.app.Activity;
import android.os.Bundle;

public class new_fangan extends Activity{  
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.new_fangan);
    }  
}
