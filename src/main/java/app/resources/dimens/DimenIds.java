/*
 * Resource id constants for dimensions, grouped under headings for the fast scroller, item touch
 * helper, compat and notification values. Each field is a public static final int initialised with
 * a literal, so each is a compile-time constant. Code that reads one gets the literal copied in
 * when it is compiled. Within each group the values rise by exactly one from field to field, but
 * the groups do not run in numeric order.
 */
package app.resources.dimens;

/**
 * Only constant fields are declared here. Because readers inline these values, changing a number
 * takes effect in a reader only after that reader is recompiled.
 */
public final class DimenIds
{


  /**Fastscroller*/
  public static final int fastscroll_default_thickness = 2131165322;
  /**
   * Consecutive with its neighbours: the three fast scroller values run 2131165322, 2131165323 and
   * 2131165324.
   */
  public static final int fastscroll_margin = 2131165323;
  public static final int fastscroll_minimum_range = 2131165324;

  /**Item touch helper*/
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165333;
  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165334;
  public static final int item_touch_helper_swipe_escape_velocity = 2131165335;

  /**Compat*/
  public static final int compat_button_inset_horizontal_material = 2131165269;
  /**
   * This group starts at 2131165269, below the two groups above it, so the declaration order is
   * not the numeric order.
   */
  public static final int compat_button_inset_vertical_material = 2131165270;
  public static final int compat_button_padding_horizontal_material = 2131165271;
  public static final int compat_button_padding_vertical_material = 2131165272;
  public static final int compat_control_corner_material = 2131165273;
  public static final int compat_notification_large_icon_max_height = 2131165274;
  public static final int compat_notification_large_icon_max_width = 2131165275;

  /**Notifications*/
  public static final int notification_action_icon_size = 2131165384;
  /**
   * The notification values run without gaps from 2131165384 to 2131165398, one per field.
   */
  public static final int notification_action_text_size = 2131165385;
  public static final int notification_big_circle_margin = 2131165386;
  public static final int notification_content_margin_start = 2131165387;
  public static final int notification_large_icon_height = 2131165388;
  public static final int notification_large_icon_width = 2131165389;
  public static final int notification_main_column_padding_top = 2131165390;
  public static final int notification_media_narrow_margin = 2131165391;
  public static final int notification_right_icon_size = 2131165392;
  public static final int notification_right_side_padding_top = 2131165393;
  public static final int notification_small_icon_background_padding = 2131165394;
  public static final int notification_small_icon_size_as_large = 2131165395;
  public static final int notification_subtext_size = 2131165396;
  public static final int notification_top_pad = 2131165397;
  public static final int notification_top_pad_large_text = 2131165398;
}
