package app.svg.graphml;

class Spacer {
}
