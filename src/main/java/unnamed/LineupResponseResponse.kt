/*
 * One team's lineup; Gson reads the JSON key startXI into the startXi field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LineupResponseResponse (
    val team: TeamLineup,
    val coach: Coach,
    val formation: String,

    @SerializedName("startXI")
    val startXi: List<StartXi>,
    val substitutes: List<SubstituteLineup>
)
