/*
 * Lookup tables that the event settings index by stored integers. warnNames and warnMinutes are
 * parallel arrays, so an entry added to one needs a matching entry in the other.
 */
package app.main.common.resource.data;

/**
 * Option tables of the event settings.
 */
public interface EventResources {

  /**
   * Indexed by EventItem.timeFormat, in the units BindingAdapters.formatRelativeTime shows for
   * it. Position 0 is never offered; like any unknown format it counts in weeks.
   */
  String[] timeFormatNames = {"周",
                              "全部",
                              "天时分秒",
                              "年月日",
                              "时分秒",
                              "天",
                              "时",
                              "分",
                              "秒",
                              "周"};
  /**
   * Indexed by EventItem.warn_type_index; warnMinutes holds the calendar reminder of each.
   */
  String[] warnNames = {"准时提醒",
                        "提前5分钟",
                        "提前15分钟",
                        "提前30分钟",
                        "提前1小时",
                        "提前1天"};
  /**
   * Minutes before the event, one per warnNames entry; the last is 24 * 60 = 1440, one day.
   */
  int[] warnMinutes = {0, 5, 15, 30, 60, 24 * 60};
}
