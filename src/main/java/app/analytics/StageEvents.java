/*
 * A fixed table of twelve Umeng event ids: row position 0 maps to "stage_1_event", so a position
 * of 12 or more is out of range.
 */
package app.analytics;

/**
 * Umeng event ids of the stage rows, indexed by the row position.
 */
public interface StageEvents {

  String[] names = {"stage_1_event", "stage_2_event", "stage_3_event", "stage_4_event",
                    "stage_5_event", "stage_6_event", "stage_7_event", "stage_8_event",
                    "stage_9_event", "stage_10_event", "stage_11_event", "stage_12_event"};
}
