/*
 * Holds the practice server's chat, scoreboard, title and action-bar texts as enum constants,
 * using & colour codes and numbered placeholders such as {0}. Each constant keeps its raw text and
 * a flag that says whether getMessage puts the PREFIX text in front of it. The texts are mutable,
 * shared per constant across the whole process: deserialize overwrites them from a JSON object
 * keyed by constant name, setMessage replaces one, and serialize writes the current texts back
 * out. Any later getMessage or toString call returns whatever text was loaded last.
 */
package net.raldenix.perry.common.language;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Each constant picks a constructor by its arguments: a lone string is prefixed, and a trailing or
 * leading false turns the prefix off for texts that carry their own colours or layout.
 */
public enum PracticeLang implements MessageLanguage {

	// General prefix for most of the practice messages
	PREFIX("&e&lPractice &c▏ &7", false),
	// Queue feedback lang strings
	QUEUE_ERROR_NOTIN("You are currently &cnot &7in queue."),
	QUEUE_ERROR_SPACE("There's not enough server space to start this game..."),
	QUEUE_ERROR_TEAMS("There's not enough teams to start this game..."),
	QUEUE_ERROR_RANKED("You cannot queue ranked for this mode."),
	/**
	 * The embedded \n splits this text into two chat lines, and the second line does not get the
	 * prefix.
	 */
	QUEUE_ERROR_RANKEDMATCHES("You don't have any more ranked matches left. \n &8► &eVote for more with &b/vote"),
	QUEUE_JOIN("Successfully &aadded &7you to {0} {1} queue."),
	QUEUE_LEAVE("Successfully &cleft &7the queue."),
	// Duel feedback lang strings
	DUEL_SENT("Sent duel request to {0}&7."),
	DUEL_RECEIVED("&eYou have received &e&l{1} &eduel request from {0}&7."),
	DUEL_EXPIREDTO("Your duel request to {0} &7has &eexpired&7."),
	DUEL_INGAME("Cannot accept this request because player is &calready in game&7."),
	DUEL_SELF("You cannot duel &cyourself&7."),
	DUEL_NOTSENT("{0} &7did not send you a duel request"),
	DUEL_ACCEPT("Accepted the request of {0}&7."),
	DUEL_DENY("Denied the request {0}&7."),
	DUEL_DENYOTHER("{0} &7has &cdenied &7your duel request."),
	DUEL_ALREADYSENT("Cannot sent another request until your previous is denied or expired."),
	DUEL_NOTACCEPTING("{0} &7is not accepting duel requests"),
	// Rematch feedback lang strings
	REMATCH_SENT("Successfully sent a rematch request. The game will begin if all players accept the request."),
	REMATCH_RECEIVED("{0}&7 has requested a rematch."),
	REMATCH_EXPIRED("Rematch request has &eexpired&7..."),
	REMATCH_WASDENIED("Rematch request has been &edenied&7 and is no longer valid."),
	REMATCH_NOTSENT("Rematch request is &cinvalid &7or has &eexpired&7."),
	REMATCH_EXPIRED2("You can no longer rematch this game."),
	REMATCH_ACCEPTFINAL("You accepted the request. The match will begin shortly..."),
	REMATCH_ACCEPTWAIT("You accepted the rematch (&e{0}/{1}&7)"),
	REMATCH_ACCEPTOTHER("{0} &7wants to rematch! (&e{1}/{2}&7)"),
	REMATCH_DENY("Declined the rematch request."),
	REMATCH_DENYOTHER("{0} &7does &cnot &7want to rematch..."),
	REMATCH_ALREADYSENT("You have already accepted the rematch."),
	REMATCH_NOTALLOWED("You cannot rematch this game."),
	// Recap feedback lang strings
	RECAP_EXPIRED("Game recap has &eexpired&7."),
	RECAP_USERNOTFOUND("User {0} does not exist in the recap."),
	RECAP_LOCKED("You cannot open this recap."),
	// Map selection feedback lang strings
	MAPSELECT_NOTAVAILABLE("There is no available arenas for &e{0}&7."),
	MAPSELECT_NOTENOUGH("You have ran out of map selections for today."),
	// /settings feedback lang strings
	SETTING_RANK("You need to be at least {0} &7rank in order to change this setting."),
	SETTING_CHANGE("Changed &f{0} &7setting to &e{1}&7."),
	// Private message feedback lang strings
	MESSAGE_FROM("&d&lMSG &8▏ &7From {0}&7: {1}", false),
	MESSAGE_TO("&d&lMSG &8▏ &7To {0}&7: {1}", false),
	MESSAGE_NOREPLY("You don't have anyone to reply. Message someone with &f/msg&7!"),
	MESSAGE_CANTRECEIVE("This player does not accept private messages."),
	MESSAGE_CANTSEND("You cannot message other players with private messages disabled. Use &f/settings &7to change your privacy settings."),
	MESSAGE_IGNORED("This player does not want to receive messages from you."),
	MESSAGE_IGNORING("You cannot send messages to players you ignore."),
	// Spectate feedback lang strings
	SPECTATE_NOTPLAYING("This player is not in game at the moment."),
	SPECTATE_DISABLED("This player does not want to be spectated."),
	// Ranked display feedback lang strings
	RANKED_CHANGERANK("Selected &a{0} &7rank for display."),
	RANKED_NONERANK("Unselected ELO rank display."),
	// Error lang strings
	ERROR_USAGE("Correct usage: &f{0} &8► &7{1}"),
	ERROR_OFFLINE("{0} is not online."),
	ERROR_NOPERM("You do not have &cpermission &7to use this command."),
	ERROR_NOTNUMBER("Provided input was &cnot a number&7."),
	ERROR_USERNOTFOUND("User {0} was not found."),
	ERROR_SERVERFULL("This server is full."),
	ERROR_ALREADYCONNECTED("You are already connected to this server."),
	ERROR_INVALIDNAME("This is not a valid player name."),
	// Miscellaneous info lang strings
	INFO_NORANK("You need at least {0} &7rank in order to use this."),
	INFO_UPGRADE("&8 ➜ &7Upgrade your rank today at &estore &7or by &bvoting&7!", false),
	INFO_STORE("&8 ➜ &7Get your rank today at &estore &7or by &bvoting&7!", false),
	// Event module lang strings
	EVENT_BROADCAST_PLAYER(" &c▏ {0} is hosting a {1} Event\n     &e(Click here to join)", false),
	EVENT_BROADCAST_SYSTEM(" &c▏ Server is hosting a {0} Event\n     &e(Click here to join)", false),
	EVENT_BOOT_ONGOING("There's already starting a &c{0} Event&7."),
	EVENT_BOOT_STARTED("Successfully started a &c{0} Event&7. Sending you in a moment..."),
	EVENT_BOOT_NOSPACE("There's not enough server space to start this event."),
	EVENT_BOOT_INVALID("You must specify a valid event mode you want to start: &f/event start <event>"),
	EVENT_BOOT_COOLDOWN("You cannot start a new event for &c{0}&7."),
	EVENT_JOIN_INVALID("You must specify a valid event mode you want to join: &f/event join <event>"),
	EVENT_JOIN_STARTED("This event is no longer starting."),
	EVENT_JOIN_NOSPACE("This event has reached the players limit."),
	EVENT_JOIN_SUCCESS("You will now be sent to the &c{0} Event&7..."),
	EVENT_JOIN("{0} &7joined &f({1}/{2})"),
	EVENT_QUIT("{0} &7has left &f({1}/{2})"),
	EVENT_SETTINGS_TOOLOW("You cannot set &f{0} &7any lower!"),
	EVENT_SETTINGS_TOOHIGH("You cannot set &f{0} &7any higher!"),
	// Event generic settings
	EVENT_KOTH_OBJECTIVE("Event objective has been changed to: &a{0}&7."),
	EVENT_SETTINGS_CHANGEINT("&f{0} has been set to: &a{1}&7."),
	EVENT_SETTINGS_CHANGEBOOL("&f{0} has been {1}&7."),
	// Events lang strings
	EVENT_ALREADYSTARTED("Event has already started!"),
	EVENT_NOTHOST("Only event host can use this!"),
	EVENT_SKIPTIMER("Timer has been skipped! Event will start if there's at least 50% of total players."),
	EVENT_NOTENOUGH("There is not enough players to start"),
	EVENT_FULL("This event is already full!"),
	EVENT_INACTIVITYSHUTDOWN("This event will shutdown due to inactivity..."),
	// Generic command lang strings
	COMMAND_DISABLED("This command is currently disabled."),
	COMMAND_NOPERM("You do not have access to this command. \n&7(&o{0}&7)"),
	COMMAND_NOTUSER("This command cannot be used from console."),
	COMMAND_NOTCONSOLE("This command cannot be used by players."),
	COMMAND_USAGE("Use: &f/{0} {1}"),
	// Leaderboard generic lang strings
	LEADERBOARD_SWITCHINTERVAL("&a► Leaderboards has been set to show &f&o{0}&a Stats.", false),
	LEADERBOARD_SWITCHMODE("&a► Leaderboards are now showing &f&o{0}&a Stats.", false),
	// Map interaction lang strings
	BUILD_LIMIT("&cYou've reached the build limit!", false),
	BUILD_OUTSIDE("&cYou cannot place blocks outside the arena!", false),
	BUILD_PROTECTED("&cYou cannot place blocks here!", false),
	// Game lang strings
	GAME_ARROWSHOT("{0}&7 is now at &c&l{1}&c ❤", false),
	GAME_CANTSTART("Cannot &cstartup &7this game, sending you to the lobby..."),
	GAME_ROUNDCOUNT("&a{0}...", false),
	GAME_GAMECOUNT("&aGame starts in &l{0}&a...", false),
	GAME_ELOGAIN("&7You can gain &a{0} &7or lose &c{1} &7ELO from this game.", false),
	GAME_SCORED("{0} &c{1} ❤&7 scored a point!", false),
	GAME_BEDBROKEN("{0}Team {1} Bed &7has been broken by {2}", false),
	GAME_PARKOURFINISH("&a&lFinish!", false),
	PARKOUR_CHECKPOINT("&7You have reached &eCheckpoint #{0}", false),
	PARKOUR_FINISHED("{0} &7has completed parkour in &e{1}&7.", false),
	// Scoreboards lang strings
	SCOREBOARD_GENERIC("{0}: §a{1}", false),
	SCOREBOARD_GENERICPREFIX("&8 ▏ &f{0}: §a{1}", false),
	SCOREBOARD_DATE("&7&o      {0}. {1} {2}", false),
	SCOREBOARD_TITLE("&6&l{0}", false),
	SCOREBOARD_HEADER("&6&l{0}", false),
	SCOREBOARD_GAME_NAME("&8 ▏ &f{0}", false),
	SCOREBOARD_GAME_DETAILS("&8 ▏ {0} &8- &f{1} CPS", false),
	SCOREBOARD_GAME_DETAILSOFFLINE("&8 ▏ &8Offline", false),
	SCOREBOARD_GAME_DETAILSNONE("&8 ▏ &8No info", false),
	SCOREBOARD_GAME_EXTRA("{0}", false),
	SCOREBOARD_GAME_EXTRANONE("&8No info", false),
	SCOREBOARD_GAME_TEAM("{0} team:", false),
	SCOREBOARD_GAME_PING("&8 ▏ &f{0}: {1}", false),
	SCOREBOARD_GAME_HITS("&8 ▏ &f{0}: &d{1}", false),
	SCOREBOARD_GAME_HITSNONE("&8 ▏ &fNobody yet", false),
	SCOREBOARD_GAME_ENDED("Match ended", false),
	SCOREBOARD_GAME_TOP("&8 ▏ {0} &8- &e{1}", false),
	SCOREBOARD_GAME_TOPEMPTY("&8 ▏ &8---", false),
	SCOREBOARD_EVENT_PLAYERS("Players: &a{0}/{1}", false),
	// Lobby scoreboard
	SCOREBOARD_LOBBY_QUEUEMODE("&8 ▏ &fMode: &b{0}", false),
	SCOREBOARD_LOBBY_QUEUETYPE("&8 ▏ &fType: &7{0}", false),
	SCOREBOARD_LOBBY_RANK("&8 ▏ &fRank: &e{0}", false),
	SCOREBOARD_LOBBY_WINS("&8 ▏ &fWins: &2{0}", false),
	SCOREBOARD_LOBBY_KILLS("&8 ▏ &fKills: &a{0}", false),
	SCOREBOARD_LOBBY_WS("&8 ▏ &fWinstreak: &e{0}", false),
	SCOREBOARD_LOBBY_BESTWS("&8 ▏ &fBest Winstreak: &e{0}", false),
	SCOREBOARD_LOBBY_ELO("&8 ▏ &fGlobal ELO: &b{0}", false),
	// Title lang strings
	TITLE_BEDBROKEN("&c&lBED DESTROYED", false),
	TITLE_BEDBROKEN2("&fYou will no longer respawn", false),
	TITLE_RESPAWNING("&eRespawning in a moment...", false),
	TITLE_RESPAWNING1("&eRespawning in 1 second...", false),
	TITLE_RESPAWNING2("&eRespawning in {0} seconds...", false),
	TITLE_STARTING("&eStarting in &c{0}", false),
	// Actionbar lang strings
	ACTIONBAR_COMBO("&bCombo: {0}", false),
	ACTIONBAR_ELORANGE("&eLooking for opponents with ELO: &e&l{0}..{1}", false),
	ACTIONBAR_PINGRANGE("&eLooking for opponents with ping: &e&l{0}..{1}", false),
	ACTIONBAR_PINGANY("&eLooking for opponents with any ping...", false),
	// Spectator lang strings
	SPECTATE_NOTIN("Target is no longer in game."),
	SPECTATE_JOIN("{0} &7is now spectating this game.", false),
	// Ignore system
	IGNORE_HELP(false,
		"",
		"  &c▏ &lIgnore &fThe ignore help page",
		"  &c▏ &7/ignore <username> &8► &fAdd/remove player from ignore",
		"  &c▏ &7/ignore -list [page] &8► &fView ignored players",
		"  &r"
	),
	IGNORE_ADDED("You will now ignore {0}"),
	IGNORE_REMOVED("You will no longer ignore {0}"),
	IGNORE_LIST_HEADER("&c&lIgnore &c▏ &7Ignored players &7({0}/{1})", false),
	IGNORE_LIST_ENTRY("&8  ▏ &c{0}", false),
	IGNORE_LIST_NEXT("&aClick to open next page", false),
	// Error events lang strings
	ERROR_CHATVISIBILITY("You need to have chat visibility &aenabled &7in order to chat. Use &f/settings &7to change."),
	ERROR_UNKNOWN("Something went wrong..."),
	ERROR_CHATOFFLINE("&cCannot send chat messages at the moment.", false),
	ERROR_KITEDITOR("&cUnexpected error has occurred. &8[{0}]", false),
	ERROR_REQUEUENOTALLOWED("Not supported for {0}."),
	ERROR_ENDED("You cannot use this after game end."),
	ERROR_SERVERNULL("Cannot fetch data about your server..."),
	ERROR_CANTUSEONSERVER("Cannot use this in {0}."),
	ERROR_SPAM("Please slow down!"),
	ERROR_TABCOMPLETE("&cAn error occurred while performing tab complete on this command."),
	ERROR_TABCOMPLETEADMIN("&cAn error occurred while performing tab complete on this command: &7{0} ({1})"),
	ERROR_COMMAND("&cAn error occurred while performing this command."),
	ERROR_COMMANDADMIN("&cAn error occurred while performing this command: &7{0} ({1})"),
	ERROR_GAMEENDED("&c&l(!) Game Ended", false),
	/**
	 * The semicolon ends the constant list; the fields and constructors below are shared by every
	 * constant above.
	 */
	ERROR_NOTSTARTED("Game hasn't started yet!");

	/**
	 * values() returns a new array on each call, so the array is built once here and reused by
	 * deserialize and serialize.
	 */
	private static final PracticeLang[] CACHE = values();
	/**
	 * Not final, because deserialize and setMessage replace the text after the constant is built;
	 * it never holds the prefix itself.
	 */
	private String message;
	/**
	 * Fixed when the constant is built; reloading JSON changes only the text, never whether the
	 * prefix is added.
	 */
	private final boolean requirePrefix;

	/**
	 * Java tries fixed-arity constructors first, so a single string such as PracticeLang("x")
	 * binds to the (String) constructor below, not to this one; this one forwards with the prefix
	 * on.
	 */
	PracticeLang(String... messages) {
		this(true, messages);
	}
	/**
	 * Joins the parts with "\n" into one text; for IGNORE_HELP the five parts give four newlines,
	 * and the leading empty part makes the text start with a blank line.
	 */
	PracticeLang(boolean requirePrefix, String... messages) {
		this(String.join("\n", messages), requirePrefix);
	}

	/**
	 * Used by most constants: one string, prefix on.
	 */
	PracticeLang(String message) {
		this(message, true);
	}

	/**
	 * Every other constructor ends here; this is the only place both fields are first set.
	 */
	PracticeLang(String message, boolean requirePrefix) {
		this.message = message;
		this.requirePrefix = requirePrefix;
	}

	@Override
	public String getMessage() {
		if (!requirePrefix) {
			return message;
		}

		return PREFIX.message + message;
	}

	@Override
	public String toString() {
		return message;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Anything other than a JSON object, including null, JsonNull, arrays and primitives, is
	 * ignored and leaves every current text as it was.
	 */
	public static void deserialize(JsonElement json) {
		if (!(json instanceof JsonObject)) {
			return;
		}

		// Safe to cast here because of the instanceof check above.
		final JsonObject jsonObject = json.getAsJsonObject();
		// Each constant is looked up separately, so a partial file updates only the keys it has.
		// Keys that match no constant name are never read.
		for (PracticeLang lang : CACHE) {
			// A missing key makes get return null, and the call on it throws; a value Gson cannot
			// turn into a string also throws. Both are swallowed, so that constant keeps its
			// previous text while the loop goes on.
			try {
				// Stores the value as the raw text, so a file should not include the prefix for
				// prefixed constants, or it would appear twice.
				lang.message = jsonObject.get(lang.name()).getAsString();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Builds a fresh object with one string property per constant, named by name() and holding the
	 * raw text without any prefix. This is the same shape deserialize reads, so the output can be
	 * loaded back unchanged.
	 */
	public static JsonElement serialize() {
		JsonObject result = new JsonObject();

		// Walks the constants in declaration order, which Gson's JsonObject keeps as its property
		// order.
		for (PracticeLang lang : CACHE) {
			result.addProperty(lang.name(), lang.message);
		}

		return result;
	}

}
