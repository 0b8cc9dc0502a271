// Stand-in for io.grpc.t (the metadata type MetadataProvider's callback receives): not served here; only the members this project calls.
package io.grpc;

public class t {
}
