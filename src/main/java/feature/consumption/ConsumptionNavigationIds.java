package feature.consumption;

/**
 * Id of the nested consumption navigation graph.
 */
public final class ConsumptionNavigationIds {
    public static final int graph = R.id.consumption_graph;
}
