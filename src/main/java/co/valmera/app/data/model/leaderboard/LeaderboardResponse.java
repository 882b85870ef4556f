/*
 * A leaderboard model class whose body declares no fields or methods.
 */
package co.valmera.app.data.model.leaderboard;

public class LeaderboardResponse {
}
