/*
 * Url and media id an S2S agent is built from; an empty value prevents the agent from being built.
 */
package gfk

data class AgentConfig(
    val url: String,
    val mediaId: String
)
