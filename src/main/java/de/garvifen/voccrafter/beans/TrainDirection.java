/*
 * Lists the three directions a vocabulary training can run in.
 */
package de.garvifen.voccrafter.beans;

public enum TrainDirection {ENGLISH_TO_GERMAN,
                            GERMAN_TO_ENGLISH,
                            BOTH;
                           }
