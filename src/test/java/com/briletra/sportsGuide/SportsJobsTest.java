/*
 * Checks the sports list reached from home, each sport's match screen opened by intent, the team
 * filter, and the Formula 1 circuit search. values parses the screen dump, whose visible-view
 * lines read "  id: text", and FootballTest uses it too. Each test gets a new Device from the
 * constructor, and the first test swaps in the device home() returns. Searches follow a pattern of
 * search button, type, then idle, so the filter can apply before the dump is read.
 */
package com.briletra.sportsGuide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import com.briletra.common.Prefs;
import com.briletra.home.StartAndPlaylistsTest;
import com.briletra.sportsGuide.football.FootballTypesActivity;
import com.briletra.utils.MyUtils;
import host.Device;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sports list, the day's games of each sport with the team filter, and Formula 1. */
@RunWith(RobolectricTestRunner.class)
public class SportsJobsTest {
  /**
   * Not final, because the home test replaces it with a device already at home.
   */
  Device d;

  public SportsJobsTest() throws Exception {
    d = new Device();
  }

  /** The texts of the visible views of that id (or inside it), top to bottom, as the screen dump lists them. */
  static List<String> values(Device d, String id) {
    List<String> out = new ArrayList<>();
    // The prefix is two spaces, the id, a colon and a space, so the text starts at the id length
    // plus 4. Example: "  tv_name: Spain" yields "Spain". The trailing ": " keeps tv_name from
    // matching tv_name1.
    for (String line : d.screen().split("\n")) if (line.startsWith("  " + id + ": ")) out.add(line.substring(id.length() + 4));
    return out;
  }

  List<String> values(String id) {
    return values(d, id);
  }

  /**
   * Two seconds covers the request the sport's screen makes.
   */
  void open(String sport) {
    d.start(new Intent(d.app, CategoriesActivity.class));
    d.step("clicktext " + sport);
    d.idle(2000);
  }

  @Test
  public void homeOpensTheSportsListAndEachSportsScreen() throws Exception {
    d = StartAndPlaylistsTest.home();
    d.step("click btn_sports");
    // LinkedHashMap keeps insertion order, which must equal the order the list shows after its
    // "Sports" header.
    Map<String, Class<?>> screens = new LinkedHashMap<>();
    screens.put("Football", FootballTypesActivity.class);
    screens.put("Baseball", com.briletra.sportsGuide.baseball.MatchesActivity.class);
    screens.put("Basketball", com.briletra.sportsGuide.basketball.MatchesActivity.class);
    screens.put("Formula 1", com.briletra.sportsGuide.formula.CountriesActivity.class);
    screens.put("Handball", com.briletra.sportsGuide.handball.MatchesActivity.class);
    screens.put("Hockey", com.briletra.sportsGuide.hockey.MatchesActivity.class);
    screens.put("NBA", com.briletra.sportsGuide.nba.MatchesActivity.class);
    screens.put("NFL", com.briletra.sportsGuide.nfl.MatchesActivity.class);
    screens.put("Rugby", com.briletra.sportsGuide.rugby.MatchesActivity.class);
    screens.put("Volleyball", com.briletra.sportsGuide.volleyball.MatchesActivity.class);
    List<String> names = new ArrayList<>(List.of("Sports"));
    names.addAll(screens.keySet());
    assertEquals(names, values("tv_name"));
    for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
      d.step("clicktext " + e.getKey());
      assertEquals(e.getValue(), d.top().getClass());
      d.step("back");
    }
  }

  @Test
  public void eachSportShowsTheDaysGamesOfItsOwnLeague() {
    String[][] leagues = {{"Baseball", "MLB"}, {"Basketball", "ACB"}, {"Handball", "Bundesliga"}, {"Hockey", "NHL"},
        {"Rugby", "Top 14"}, {"Volleyball", "SuperLega"}, {"NBA", "NBA"}, {"NFL", "NFL"}};
    for (String[] s : leagues) {
      open(s[0]);
      // Each sport shows exactly three games, all in one league, each with both teams, a time and
      // two scores. The sport name prefixes each message so a failure names the sport.
      assertEquals(s[0], Arrays.asList(s[1], s[1], s[1]), values("tv_league_name"));
      for (String id : new String[] {"tv_team_1", "tv_team_2", "tv_time", "score_1", "score_2"}) {
        assertEquals(s[0] + " " + id, 3, values(id).size());
      }
    }
  }

  @Test
  public void teamFilterMatchesEitherSideIgnoringCaseAndClearingRestoresTheDay() {
    open("Baseball");
    d.step("click search_button");
    d.step("type search_src_text dodgers");
    d.idle(1000);
    // "dodgers" matches the Dodgers on either side despite case, and the games keep list order.
    assertEquals(Arrays.asList("Chicago Cubs", "Los Angeles Dodgers"), values("tv_team_1"));
    assertEquals(Arrays.asList("Los Angeles Dodgers", "Boston Red Sox"), values("tv_team_2"));
    d.step("type search_src_text Mets");
    d.idle(1000);
    // With no Mets game that day, the list comes out empty.
    assertTrue(values("tv_team_1").isEmpty());
    // Typing nothing clears the query and restores all three games without an idle.
    d.step("type search_src_text");
    assertEquals(Arrays.asList("Boston Red Sox", "Chicago Cubs", "Los Angeles Dodgers"), values("tv_team_1"));
    // Cleared before that query's filter lands: the whole day stays
    EditText search = (EditText) d.find("search_src_text");
    search.setText("dodgers");
    search.setText("");
    // The one-second idle gives any pending filter for "dodgers" time to land before the list is
    // read.
    d.idle(1000);
    assertEquals(Arrays.asList("Boston Red Sox", "Chicago Cubs", "Los Angeles Dodgers"), values("tv_team_1"));
  }

  @Test
  public void formulaCircuitsSearchAndTheRacesOfTheChosenCompetition() {
    open("Formula 1");
    // The four circuit rows after the header, kept to check that clearing the search restores them
    // in order.
    List<String> circuits = values("tv_name").subList(1, 5);
    d.step("click search_button");
    d.step("type search_src_text MONZA");
    d.idle(1000);
    // MONZA in upper case still finds the circuit, and the header row stays.
    assertEquals(Arrays.asList("Formula 1", "Italy Grand Prix  (Monza)"), values("tv_name"));
    d.step("type search_src_text");
    assertEquals(circuits, values("tv_name").subList(1, values("tv_name").size()));
    d.step("clicktext Italy Grand Prix  (Monza)");
    d.idle(2000);
    assertEquals(com.briletra.sportsGuide.formula.MatchesActivity.class, d.top().getClass());
    // Choosing the circuit stores its competition id, "3". The races screen lists two races of it,
    // each dated in the year getYearForRaces gives.
    assertEquals("3", Prefs.Companion.getString(d.app, "comp_id"));
    assertEquals(Arrays.asList("Italy Grand Prix", "Italy Grand Prix"), values("tv_competition"));
    for (String date : values("tv_time")) assertTrue(date, date.startsWith(MyUtils.Companion.getYearForRaces() + "-"));
  }
}
