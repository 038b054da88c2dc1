package com.weltavo.course_study_0117_gzshuxue_bx1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
