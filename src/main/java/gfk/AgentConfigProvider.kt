/*
 * Supplies a new agent config for each start, resume or page-view event; null means nothing is
 * sent.
 */
package gfk

interface AgentConfigProvider {
    fun newAgentConfigInstance(): AgentConfig?
}
