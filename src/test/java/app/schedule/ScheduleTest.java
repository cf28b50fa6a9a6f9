package app.schedule;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.news.Screen;
import app.start.FromStartTest;

import com.renvolia.templateapp.view.activity.schedule.ScheduleActivity;

import java.util.List;

import org.junit.Test;

/** The schedule, from the home screen's drawer: the day's programmes and one programme's detail. */
public class ScheduleTest extends FromStartTest {

    @Test
    public void drawerScheduleShowsDayAndOpensProgramme() throws Exception {
        assertTrue(Screen.tap(Screen.drawer(home), "Schedule"));
        idle(3000);
        List<String> day = Screen.texts(Screen.page(home));
        System.out.println("SCHEDULE " + day);
        assertTrue(day.toString(), day.contains("Drive Time"));

        assertTrue(Screen.tap(Screen.page(home), "Drive Time"));
        idle(500);
        Activity detail = Screen.follow();
        assertTrue(String.valueOf(detail), detail instanceof ScheduleActivity);
        idle(3000);
        List<String> texts = Screen.texts(detail.getWindow().getDecorView());
        System.out.println("PROGRAMME " + texts);
        assertTrue(texts.toString(), texts.contains("Drive Time on Radio Uno"));
    }
}
