package com.cylaRa;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * The full name is the package name followed by ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE="com.cylaRa.permission.C2D_MESSAGE";
    }
}
