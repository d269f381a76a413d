// Stand-in for the ads SDK's object wrapper (the SDK is not rebuilt here): what a native ad
// hands to its view delegate.
package b.a.b.a.b;

public interface a_2 {
}
