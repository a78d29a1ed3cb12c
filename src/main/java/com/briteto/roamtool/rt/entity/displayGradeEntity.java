/*
 * Keeps level_config as raw text; nothing here parses it.
 */
package com.briteto.roamtool.rt.entity;

/**
 * Answer of jyapi/displayGrade: the level configuration for the engine.
 */
public class displayGradeEntity {
    public int status;
    public Data data;

    public static class Data {
        public String level_config;
    }
}
