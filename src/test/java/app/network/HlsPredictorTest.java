/*
 * Checks HlsPredictor's time budget: after addTime the remaining seconds count down from the added
 * amount, turn negative once startMillis is moved 3 s back past a 2.5 s budget, and budgetMillis
 * then reads 0; a predictor never reset still reports the added time.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HlsPredictorTest {

    @Test
    public void hlsBudgetCountsDownAndResets() {
        HlsPredictor predictor = new HlsPredictor();
        predictor.reset();
        predictor.addTime(2.5f);
        float remaining = predictor.getRemainingSeconds();
        assertTrue(remaining > 2.0f && remaining <= 2.5f);

        predictor.startMillis -= 3000;
        assertTrue(predictor.getRemainingSeconds() < 0);
        assertEquals(0, predictor.budgetMillis);

        HlsPredictor unreset = new HlsPredictor();
        unreset.addTime(2.5f);
        assertTrue(unreset.getRemainingSeconds() > 2.0f);
    }
}
