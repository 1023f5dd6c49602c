/*
 * Covers the football part of the sports guide, starting each test from CategoriesActivity by
 * intent on a fresh simulated device. The football and leagueInfo helpers replay paths of steps,
 * idling after each so that screen's request can answer; leagueInfo reaches the Premier League in
 * England's newest season. Assertions read the screen dump through SportsJobsTest.values, the view
 * tables by id, and the Prefs keys the screens write. Shared checks cover goal-difference signs,
 * the ordering of leader tables, paging, and statistic bars scaled to one and a half times the
 * larger value.
 */
package com.briletra.sportsGuide;

import static com.briletra.sportsGuide.SportsJobsTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.briletra.common.Prefs;
import com.briletra.player.R;
import com.briletra.sportsGuide.football.AllPlayersActivity;
import com.briletra.sportsGuide.football.MatchInfoActivity;
import com.briletra.utils.MyUtils;
import host.Device;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Football: live matches, country to league tables, fixtures, players by page and match details. */
@RunWith(RobolectricTestRunner.class)
public class FootballTest {
  /**
   * JUnit creates a new instance for each test, so each test drives its own Device.
   */
  final Device d;

  public FootballTest() throws Exception {
    d = new Device();
  }

  /** From the sports list into football, then the steps, each given time for its request. */
  void football(String... steps) {
    // Starts at the sports list by intent, skipping home. The 1.5-second idle after each step lets
    // the screen's data load before the next lookup.
    d.start(new Intent(d.app, CategoriesActivity.class));
    d.step("clicktext Football");
    for (String step : steps) {
      d.step(step);
      d.idle(1500);
    }
  }

  /** England, the newest season, Premier League. */
  void leagueInfo(String... more) {
    // root_view#1 is the row of the newest season, as the country test confirms against the stored
    // season.
    football("click btn_countries", "clicktext England", "click root_view#1", "clicktext Premier League");
    for (String step : more) {
      d.step(step);
      d.idle(1500);
    }
  }

  /**
   * Reads a child TextView's text by resource id; a row without that id fails the test with a
   * NullPointerException.
   */
  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  ViewGroup table(String id) {
    return (ViewGroup) d.find(id);
  }

  /** Every standings row shows its goal difference (for - against) with its sign, "+" for zero and up. */
  static void assertGoalDifferenceSigns(ViewGroup standings) {
    // The standings have four rows. Example: "5:7" gives -2, shown as "-2", and "3:3" gives 0,
    // shown as "+0".
    assertEquals(4, standings.getChildCount());
    for (int i = 0; i < standings.getChildCount(); i++) {
      View row = standings.getChildAt(i);
      String[] goals = text(row, R.id.tv_goals_for_against).split(":");
      int diff = Integer.parseInt(goals[0]) - Integer.parseInt(goals[1]);
      assertEquals(diff < 0 ? "" + diff : "+" + diff, text(row, R.id.tv_plus_minus));
    }
  }

  @Test
  public void liveMatchesFilteredByTeamOpenTheMatch() {
    football("click btn_matches");
    // leg_matches is "no" for the live list and "yes" for a league's fixtures.
    assertEquals("no", Prefs.Companion.getString(d.app, "leg_matches"));
    List<String> home = values(d, "tv_team_1");
    assertFalse(home.isEmpty());
    // The last home team is typed in upper case, so the filter must ignore case and leave only
    // that match.
    String team = home.get(home.size() - 1);
    d.step("click search_button");
    d.step("type search_src_text " + team.toUpperCase());
    d.idle(1000);
    assertEquals(List.of(team), values(d, "tv_team_1"));
    String away = values(d, "tv_team_2").get(0);
    // Clicking the team name opens its match details, which must name the same two sides.
    d.step("clicktext " + team);
    d.idle(2000);
    assertEquals(MatchInfoActivity.class, d.top().getClass());
    assertEquals(List.of(team), values(d, "tv_name1"));
    assertEquals(List.of(away), values(d, "tv_name2"));
  }

  @Test
  public void countrySeasonLeagueAndTheLeaguesTables() {
    football("click btn_countries");
    // The first tv_name row is the screen header, followed by the countries in list order.
    assertEquals(Arrays.asList("Football", "England", "Spain", "Germany", "World"), values(d, "tv_name"));
    d.step("clicktext England");
    d.idle(1500);
    List<String> seasons = values(d, "tv_name").subList(1, 4);
    // Season labels compare as strings in strictly descending order, newest first.
    assertTrue(seasons.get(0).compareTo(seasons.get(1)) > 0 && seasons.get(1).compareTo(seasons.get(2)) > 0);
    d.step("click root_view#1");
    d.idle(1500);
    assertEquals(Arrays.asList("Football", "Premier League"), values(d, "tv_name"));
    d.step("clicktext Premier League");
    d.idle(2000);
    assertEquals("England", Prefs.Companion.getString(d.app, "country_name"));
    assertEquals(seasons.get(0), Prefs.Companion.getString(d.app, "season"));
    // Choosing the league stores the country, the season and league id 39.
    assertEquals("39", Prefs.Companion.getString(d.app, "leg_id"));
    assertEquals("Premier League", values(d, "tv_name").get(0));
    assertGoalDifferenceSigns(table("table_standings"));
    ViewGroup scorers = table("table_top_scorers"), assists = table("table_top_assists"), cards = table("table_top_cards");
    assertTrue(scorers.getChildCount() > 0 && assists.getChildCount() > 0 && cards.getChildCount() > 0);
    // Scorer and assist counts must never rise from one row to the next. The loop runs to the
    // scorer count for both tables, so assists needs at least as many rows.
    for (int i = 1; i < scorers.getChildCount(); i++) {
      assertTrue(Double.parseDouble(text(scorers.getChildAt(i - 1), R.id.tv_goals)) >= Double.parseDouble(text(scorers.getChildAt(i), R.id.tv_goals)));
      assertTrue(Double.parseDouble(text(assists.getChildAt(i - 1), R.id.tv_assists)) >= Double.parseDouble(text(assists.getChildAt(i), R.id.tv_assists)));
    }
    // Every row of the cards table has at least one red card.
    for (int i = 0; i < cards.getChildCount(); i++) assertTrue(Integer.parseInt(text(cards.getChildAt(i), R.id.tv_red)) > 0);
  }

  @Test
  public void leagueFixturesAndAMatchNotStartedYetOpensWithoutStatisticsOrLineups() {
    leagueInfo("click btn_league_matches");
    assertEquals("yes", Prefs.Companion.getString(d.app, "leg_matches"));
    RecyclerView list = (RecyclerView) d.find("recycler_view");
    // Twelve fixtures, all in the Premier League. The last is scrolled into view and clicked, and
    // it is a match not yet played.
    assertEquals(12, list.getAdapter().getItemCount());
    for (String league : values(d, "tv_league_name")) assertEquals("Premier League", league);
    list.scrollToPosition(11);
    d.idle(500);
    list.getChildAt(list.getChildCount() - 1).performClick();
    d.idle(2000);
    assertEquals(MatchInfoActivity.class, d.top().getClass());
    // A match not yet started has no events, statistics or lineups, but its standings still load.
    assertEquals(0, table("table_events").getChildCount());
    assertEquals(0, table("table_statistics").getChildCount());
    assertEquals(0, table("table_lineup1").getChildCount() + table("table_lineup2").getChildCount());
    assertEquals(4, table("table_standings").getChildCount());
  }

  @Test
  public void allPlayersPageByPageUpToTheLastPage() {
    leagueInfo("click btn_all_players");
    assertEquals(AllPlayersActivity.class, d.top().getClass());
    ViewGroup strip = (ViewGroup) d.find("rv_paging");
    // The paging strip shows pages 1 to 3 with only the first activated. Page 1 lists five players
    // and page 3 lists two.
    assertEquals(3, strip.getChildCount());
    for (int i = 0; i < 3; i++) {
      assertEquals("" + (i + 1), text(strip.getChildAt(i), R.id.tv_name));
      assertEquals(i == 0, strip.getChildAt(i).isActivated());
    }
    assertEquals(5, table("table_players").getChildCount());
    // root#3 clicks the page-3 entry, and the page is stored as a long under players_page.
    d.step("click root#3");
    d.idle(1500);
    assertEquals(3L, Prefs.Companion.getLong(d.app, "players_page", 0));
    assertTrue(((ViewGroup) d.find("rv_paging")).getChildAt(2).isActivated());
    assertEquals(2, table("table_players").getChildCount());
  }

  @Test
  public void matchDetailsShowEventsStatisticsBarsLineupsAndStandings() {
    leagueInfo("click btn_league_matches");
    String home = values(d, "tv_team_1").get(0), away = values(d, "tv_team_2").get(0);
    // The home score from the fixtures list must equal the number of Goal events credited to the
    // home team in the details.
    int homeGoals = Integer.parseInt(values(d, "score_1").get(0));
    d.step("clicktext " + home);
    d.idle(2000);
    assertEquals(List.of(home), values(d, "tv_name1"));
    assertEquals(List.of(away), values(d, "tv_name2"));
    ViewGroup events = table("table_events");
    int goals = 0;
    for (int i = 0; i < events.getChildCount(); i++) {
      View row = events.getChildAt(i);
      if (text(row, R.id.tv_type).equals("Goal") && text(row, R.id.tv_team).equals(home)) goals++;
    }
    assertEquals(homeGoals, goals);
    ViewGroup stats = table("table_statistics");
    assertEquals(10, stats.getChildCount());
    for (int i = 0; i < stats.getChildCount(); i++) {
      View row = stats.getChildAt(i);
      int v1 = MyUtils.Companion.convertToInteger(text(row, R.id.tv_value1)), v2 = MyUtils.Companion.convertToInteger(text(row, R.id.tv_value2));
      ProgressBar bar1 = row.findViewById(R.id.pb_value1), bar2 = row.findViewById(R.id.pb_value2);
      // Both bars share a max of 1.5 times the larger value, truncated to int, and progress is
      // capped at that max. Example: 7 and 4 give a max of 10 and progress of 7 and 4.
      assertEquals(text(row, R.id.tv_name), (int) (1.5 * Math.max(v1, v2)), bar1.getMax());
      assertEquals(bar1.getMax(), bar2.getMax());
      assertEquals(Math.min(v1, bar1.getMax()), bar1.getProgress());
      assertEquals(Math.min(v2, bar2.getMax()), bar2.getProgress());
    }
    // The formation label is looked up in the whole window, outside the tables.
    assertTrue(text(d.top().getWindow().getDecorView(), R.id.tv_formation_1).startsWith("Formation "));
    assertEquals(3, table("table_lineup1").getChildCount());
    assertEquals(3, table("table_lineup2").getChildCount());
    assertGoalDifferenceSigns(table("table_standings"));
  }
}
