// Stand-in for a media resource handle that a ServiceWrapper may hold.
package unnamed;

public interface MediaResource {
}
