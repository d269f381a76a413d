/*
 * Holds a single compile-time int constant, inlined wherever it is read.
 */
package app.resources.strings;

public final class StringIds
{

  public static final int common_google_play_services_unknown_issue = 2131755056;

}
