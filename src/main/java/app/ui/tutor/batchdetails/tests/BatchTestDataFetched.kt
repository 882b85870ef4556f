/*
 * Holds the first page's rows with the student count, scoreboard summary and win card, for the
 * view model's first-load stream.
 */
package app.ui.tutor.batchdetails.tests

import co.valmera.app.data.model.peerchallenge.FooterCard
import co.valmera.app.data.model.peerchallenge.ScoreBoardSummary

data class BatchTestDataFetched(var testList: List<TestListItem>, var studentCount: Int, var scoreBoardSummary: ScoreBoardSummary?, var canWinCard: FooterCard?)
