/*
 * Abstract base that ties a feed handler to a mutable FeedConfig.
 */
package app.feed3

abstract class AbstractFeedHandler<DataType>(open var feedConfig: FeedConfig) :
    FeedHandler<DataType> {
}
