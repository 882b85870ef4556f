/*
 * Wraps one page of a batch's tests together with the student count, a scoreboard summary and a
 * footer card, read as getBatchTests() and then its getters. Nothing here assigns any field.
 */
package co.valmera.app.data.model.tests;

import java.util.List;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.peerchallenge.FooterCard;
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary;

/** A page of a batch's tests. */
public class BatchTestModel {
    private BatchTests batchTests;

    public BatchTests getBatchTests() {
        return batchTests;
    }

    public static class BatchTests {
        private List<TestBaseModel> tests;
        /**
         * A primitive int, so a missing count reads as 0 rather than null.
         */
        private int studentCount;
        private ScoreBoardSummary scoreboardSummary;
        private FooterCard canWinCard;

        public List<TestBaseModel> getTests() {
            return tests;
        }

        public int getStudentCount() {
            return studentCount;
        }

        public ScoreBoardSummary getScoreboardSummary() {
            return scoreboardSummary;
        }

        public FooterCard getCanWinCard() {
            return canWinCard;
        }
    }
}
